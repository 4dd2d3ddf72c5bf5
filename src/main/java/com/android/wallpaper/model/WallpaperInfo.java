package com.android.wallpaper.model;

import android.content.Context;

import media.ImageRequestManager;

/**
 * A wallpaper that can be previewed and set; e(context) is its image, which a wallpaper with an
 * image of its own gives.
 */
public class WallpaperInfo {
    public ImageRequestManager e(Context context) {
        return null;
    }
}
