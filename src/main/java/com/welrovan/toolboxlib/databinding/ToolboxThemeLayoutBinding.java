/*
 * Wraps the root of toolbox_theme_layout for data binding; no child views are looked up.
 */
package com.welrovan.toolboxlib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout toolbox_theme_layout.
 */
public class ToolboxThemeLayoutBinding extends LayoutBinding {

    public ToolboxThemeLayoutBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
