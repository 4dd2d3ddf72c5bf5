/*
 * A concrete wallpaper-select binding. Its constructor swaps root and component for the
 * superclass.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WallpaperSelectLayoutBindingImpl extends WallpaperSelectLayoutBinding {

    public WallpaperSelectLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
