package com.android.wallpaper.module;

import android.widget.ImageView;

/**
 * The view that a wallpaper's preview is shown in.
 */
public class WallpaperPreviewer2 {
    public final ImageView previewView;

    public WallpaperPreviewer2(ImageView previewView) {
        this.previewView = previewView;
    }
}
