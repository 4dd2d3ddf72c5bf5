/*
 * Binding for the image item layout; it looks up no child views and only passes the component and
 * root to LayoutBinding, component first.
 */
package com.midelor.wallpaperwall.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout wallpaper_wall_preview_image_item.
 */
public class WallpaperPreviewImageItemBinding extends LayoutBinding {

    public WallpaperPreviewImageItemBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
