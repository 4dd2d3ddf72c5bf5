package com.android.wallpaper.module;

import android.content.Context;

/**
 * The picker's one registry of shared objects.
 */
public class ThemeRegistry implements ColorOptionTile {
    private static final ThemeRegistry INSTANCE = new ThemeRegistry();
    private SlidingActivityHelper networkWatcher;
    private WallpaperRepository wallpapers;

    public static ThemeRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized SlidingActivityHelper getSlidingHelper(Context context) {
        if (networkWatcher == null) {
            networkWatcher = new SlidingActivityHelper(context);
        }
        return networkWatcher;
    }

    /** The one wallpaper cache. */
    public synchronized WallpaperRepository getWallpaperRepository(Context context) {
        if (wallpapers == null) {
            wallpapers = new WallpaperRepository(context);
        }
        return wallpapers;
    }
}
