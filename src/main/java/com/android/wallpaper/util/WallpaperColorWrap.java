package com.android.wallpaper.util;

/**
 * A wallpaper's main colours.
 */
public class WallpaperColorWrap {
    public final int primary;

    public WallpaperColorWrap(int primary) {
        this.primary = primary;
    }
}
