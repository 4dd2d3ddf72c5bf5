/*
 * Pages through the views in its public list. Each view is its own page key: it is attached on
 * instantiate and detached on destroy.
 */
package pages;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Pages a pager through the views in its list, in order. */
public class ViewListAdapter extends PagerAdapter {
    /**
     * getCount reads this list live, so after changing it the pager needs notifyDataSetChanged.
     */
    public final ArrayList<View> views = new ArrayList<>();

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
