package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.wallpaper.module.EventReceiver;

/**
 * The store's wallpaper page: the categories, the latest wallpapers and the downloaded ones. The
 * first two are read again when "com.welrovan.theme_WALLPAPER_ONLINE_ACTION" comes.
 */
public class WallpaperTabActivity extends AppCompatActivity {
    public boolean refreshing;
    public WallpaperCategoryView categoryView;
    public WallpaperLatestView latestView;
    public MineWallpaperView mineView;
    private final EventReceiver receiver = new EventReceiver(this, 5);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryView = new WallpaperCategoryView(this, null);
        latestView = new WallpaperLatestView(this, null);
        mineView = new MineWallpaperView(this, null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(categoryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(latestView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mineView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        categoryView.reload();
        latestView.reload();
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
        categoryView.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        latestView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        mineView.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
    }
}
