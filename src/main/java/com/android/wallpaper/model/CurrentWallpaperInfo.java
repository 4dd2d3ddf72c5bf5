package com.android.wallpaper.model;

import android.app.WallpaperManager;
import android.content.Context;

import com.android.wallpaper.module.CurrentWallpapersCallback;

/**
 * The wallpaper now set on a screen (a WallpaperManager flag) under its id.
 */
public final class CurrentWallpaperInfo extends WallpaperInfo {
    public final int which;
    public final int id;

    private CurrentWallpaperInfo(WallpaperManager manager, int which) {
        this.which = which;
        this.id = manager.getWallpaperId(which);
    }

    /** Tells the callback the home and the lock screen wallpapers. */
    public static void create(Context context, CurrentWallpapersCallback callback) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        callback.onCurrentWallpapers(new CurrentWallpaperInfo(manager, WallpaperManager.FLAG_SYSTEM),
                new CurrentWallpaperInfo(manager, WallpaperManager.FLAG_LOCK));
    }
}
