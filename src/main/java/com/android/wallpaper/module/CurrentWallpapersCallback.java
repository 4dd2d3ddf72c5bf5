package com.android.wallpaper.module;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Takes the current home and lock screen wallpapers.
 */
public interface CurrentWallpapersCallback {
    void onCurrentWallpapers(WallpaperInfo home, WallpaperInfo lock);
}
