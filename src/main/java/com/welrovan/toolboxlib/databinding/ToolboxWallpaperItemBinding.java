/*
 * Wraps the root of toolbox_wallpaper_item for data binding; no child views are looked up.
 */
package com.welrovan.toolboxlib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout toolbox_wallpaper_item.
 */
public class ToolboxWallpaperItemBinding extends LayoutBinding {

    public ToolboxWallpaperItemBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
