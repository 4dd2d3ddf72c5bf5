/*
 * Binding for the preview layout that finds the title bar and back button under the root once,
 * when it is constructed.
 */
package com.midelor.wallpaperwall.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.midelor.wallpaperwall.R;

import app.databinding.LayoutBinding;

/**
 * The binding of layout wallpaper_wall_preview_layout: its title bar and back button.
 */
public class WallpaperPreviewLayoutBinding extends LayoutBinding {
    public final View titleBar;
    public final View backButton;

    public WallpaperPreviewLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
        // findViewById yields null if the inflated layout lacks this id.
        titleBar = root.findViewById(R.id.wall_title_bar);
        backButton = root.findViewById(R.id.wall_back_button);
    }
}
