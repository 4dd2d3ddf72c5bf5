package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.wallpaper.module.ThemeRegistry;

import java.util.ArrayList;

import app.media.tasks.UiUpdateTask;
import loader.ListHost;
import loader.LoadCallback;
import model.WallpaperItem;
import model.WallpaperReceiver;

/**
 * The latest wallpapers: those of the wallpaper cache, read again on each reload.
 */
public class WallpaperLatestView extends ListHost {

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reload() {
        loadingView.setVisibility(View.VISIBLE);
        ArrayList<Object> found = new ArrayList<>();
        ThemeRegistry.getInstance().getWallpaperRepository(getContext()).loadWallpapers(new WallpaperReceiver() {
            @Override
            public void onWallpaperAdded(WallpaperItem item) {
                found.add(item);
            }

            @Override
            public void onComplete() {
                post(new UiUpdateTask(8, new LoadCallback(WallpaperLatestView.this), found));
            }
        }, true);
    }
}
