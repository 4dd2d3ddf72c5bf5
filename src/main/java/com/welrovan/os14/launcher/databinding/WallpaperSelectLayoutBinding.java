/*
 * An abstract wallpaper-select binding. Its protected constructor passes the component and root to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout wallpaper_select_layout.
 */
public abstract class WallpaperSelectLayoutBinding extends LayoutBinding {

    protected WallpaperSelectLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
