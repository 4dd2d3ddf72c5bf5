package com.android.wallpaper.model;

/**
 * A wallpaper that can be previewed and set.
 */
public abstract class WallpaperInfo {
}
