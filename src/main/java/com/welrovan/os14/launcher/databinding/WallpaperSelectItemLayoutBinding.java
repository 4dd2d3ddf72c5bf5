/*
 * An abstract wallpaper-item binding. Its only constructor forwards the component and root view
 * unchanged to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout wallpaper_select_item_layout.
 */
public abstract class WallpaperSelectItemLayoutBinding extends LayoutBinding {

    protected WallpaperSelectItemLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
