package com.android.wallpaper.module;

import android.widget.ImageView;

/**
 * The view that a wallpaper's preview is shown in.
 */
public class PreviewTarget {
    public final ImageView previewView;

    public PreviewTarget(ImageView previewView) {
        this.previewView = previewView;
    }
}
