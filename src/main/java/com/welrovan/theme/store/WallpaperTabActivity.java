/*
 * Builds the wallpaper page in code: a tab bar above three page views stacked in one vertical
 * layout, where selectTab makes exactly one page visible for tabs 0 to 2. The categories and
 * latest pages load once at creation. A receiver for the online action is registered at the end of
 * onCreate and released in onDestroy.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

import app.adapters.WrapperDelegate;

/**
 * The store's wallpaper page: the categories, the latest wallpapers and the downloaded ones, one
 * tab each. The first two are read again when "com.welrovan.theme_WALLPAPER_ONLINE_ACTION" comes.
 */
public class WallpaperTabActivity extends AppCompatActivity {
    public boolean refreshing;
    public WallpaperCategoryView categoryView;
    public WallpaperLatestView latestView;
    public MineWallpaperView mineView;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy; unregistering a receiver
     * that was never registered throws IllegalArgumentException, so the two calls must stay
     * paired.
     */
    private final EventReceiver receiver = new EventReceiver(this, 5);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three pages must exist before selectTab(0) below, since selectTab sets the
        // visibility of each; calling it earlier would throw a NullPointerException.
        categoryView = new WallpaperCategoryView(this, null);
        latestView = new WallpaperLatestView(this, null);
        mineView = new MineWallpaperView(this, null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ThemeTab tabBar = new ThemeTab(this, null);
        tabBar.addTab(0, getString(R.string.live_wallpaper_tab_categories), new WrapperDelegate(this, 0));
        // The latest tab's label is the first entry of theme_sort_names.
        tabBar.addTab(1, getResources().getStringArray(R.array.theme_sort_names)[0], tab -> selectTab(1));
        tabBar.addTab(2, getString(R.string.store_mine), tab -> selectTab(2));
        tabBar.setCurrentTab(0);
        // Called directly so the pages match the bar from the start, with the categories showing
        // and the other two gone.
        selectTab(0);
        root.addView(tabBar);
        // Each page has height 0 and weight 1; pages that are GONE take no space, so the visible
        // one fills all the height below the bar.
        root.addView(categoryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(latestView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mineView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        categoryView.reload();
        latestView.reload();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(this, receiver, new android.content.IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /** Shows the tab's page alone: 0 the categories, 1 the latest, 2 the user's own. */
    public void selectTab(int tab) {
        // Any value other than 0, 1 or 2 leaves all three pages gone.
        categoryView.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        latestView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        mineView.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
    }
}
