/*
 * Serves a fixed list of views to a ViewPager. Each page's key is the view itself; it is added to
 * the container when the pager asks for that page and removed when the page is destroyed.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Pages a pager through the given views, in order. */
public class ViewPagesAdapter extends PagerAdapter {
    private final ArrayList pages;

    public ViewPagesAdapter(ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the views themselves, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list is untyped; each element must be a View, or this cast fails.
        container.addView((View) pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
