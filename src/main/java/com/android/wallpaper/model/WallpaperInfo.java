package com.android.wallpaper.model;

import android.content.Context;

import media.Asset;

/**
 * A wallpaper that can be previewed and set; getImage(context) is its image, which a wallpaper with an
 * image of its own gives.
 */
public class WallpaperInfo {
    public Asset getImage(Context context) {
        return null;
    }

    /** The image that the wallpaper's preview shows. */
    public Asset getPreviewAsset(Context context) {
        return getImage(context);
    }

    /** The wallpaper's full image. */
    public Asset getAsset(Context context) {
        return getImage(context);
    }
}
