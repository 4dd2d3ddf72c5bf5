package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The store's tab bar: tabs by index, the current one marked; once set up with a pager, a tab
 * shows the pager's page of the same index and the pager's page marks its tab.
 */
public class ThemeTab extends LinearLayout {
    private final SparseArray<RippleView> tabs = new SparseArray<>();
    private ViewPager pager;
    public int currentIndex;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(int index, String title, RippleView.OnRippleCompleteListener listener) {
        RippleView tab = new RippleView(getContext());
        tab.setText(title);
        tab.setOnClickListener(v -> {
            setCurrentTab(index);
            if (pager != null) {
                pager.setCurrentItem(index);
            }
            listener.onComplete(tab);
        });
        tabs.put(index, tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setCurrentTab(int index) {
        currentIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.valueAt(i).setSelected(tabs.keyAt(i) == index);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }
}
