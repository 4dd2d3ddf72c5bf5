package com.android.wallpaper.module;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Takes the current home and lock screen wallpapers.
 */
public interface d {
    void onCurrentWallpapers(WallpaperInfo home, WallpaperInfo lock);
}
