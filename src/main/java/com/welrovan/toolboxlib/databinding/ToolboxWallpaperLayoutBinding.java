/*
 * Wraps the root of toolbox_wallpaper_layout for data binding; no child views are looked up.
 */
package com.welrovan.toolboxlib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout toolbox_wallpaper_layout.
 */
public class ToolboxWallpaperLayoutBinding extends LayoutBinding {

    public ToolboxWallpaperLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
