package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.wallpaper.R;

import app.clicks.SwitchClickListener;
import pages.ViewListAdapter;

/**
 * Pages of previews: the views given inside it in a layout are its pages, and "next" shows the
 * following one (SwitchClickListener 14).
 */
public class PreviewPager extends FrameLayout {
    public final ViewPager viewPager;

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pages stay in the pager from the start, so that the screen finds them by their ids.
        ViewListAdapter pages = new ViewListAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return views.get(position).getParent() == null ? super.instantiateItem(container, position) : views.get(position);
            }
        };
        while (getChildCount() > 1) {
            View page = getChildAt(1);
            removeViewAt(1);
            pages.views.add(page);
            viewPager.addView(page);
        }
        viewPager.setAdapter(pages);
        Button next = new Button(getContext());
        next.setText(R.string.next);
        next.setOnClickListener(new SwitchClickListener(this, 14));
        addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }
}
