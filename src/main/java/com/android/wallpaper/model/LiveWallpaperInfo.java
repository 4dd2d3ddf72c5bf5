package com.android.wallpaper.model;

/**
 * A live wallpaper: it can go on the home screen, or on both screens, but not on the lock screen
 * alone.
 */
public class LiveWallpaperInfo extends WallpaperInfo {
}
