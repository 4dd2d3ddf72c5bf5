package com.android.wallpaper.model;

import android.content.Context;

import media.ImageRequestManager;

/**
 * A wallpaper that can be previewed and set; getImage(context) is its image, which a wallpaper with an
 * image of its own gives.
 */
public class WallpaperInfo {
    public ImageRequestManager getImage(Context context) {
        return null;
    }

    /** The image that the wallpaper's preview shows. */
    public ImageRequestManager getPreviewAsset(Context context) {
        return getImage(context);
    }

    /** The wallpaper's full image. */
    public ImageRequestManager getAsset(Context context) {
        return getImage(context);
    }
}
