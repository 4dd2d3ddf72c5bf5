/*
 * Holds the tab bar, the pager and the toolbar, looked up once from the inflated root of
 * live_wallpaper_feed.
 */
package com.welrovan.theme.store.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.store.R;
import com.welrovan.theme.store.ThemeTab;

import app.databinding.LayoutBinding;

/**
 * The binding of layout live_wallpaper_feed: a tab bar over a pager, and a toolbar.
 */
public class LiveWallpaperFeedBinding extends LayoutBinding {
    public final ThemeTab tabBar;
    public final ViewPager viewPager;
    public final View toolbar;

    public LiveWallpaperFeedBinding(View root, DataBindingComponent component) {
        super(component, root);
        // Each lookup searches the root's tree; an id missing from the layout leaves its field
        // null.
        tabBar = root.findViewById(R.id.tab_bar);
        viewPager = root.findViewById(R.id.view_pager);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
