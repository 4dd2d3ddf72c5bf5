/*
 * A concrete wallpaper-item binding. The constructor receives the root before the component and
 * reorders them upward.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WallpaperSelectItemLayoutBindingImpl extends WallpaperSelectItemLayoutBinding {

    public WallpaperSelectItemLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
