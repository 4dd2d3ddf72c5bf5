/*
 * Wraps the root of toolbox_theme_item for data binding; no child views are looked up.
 */
package com.welrovan.toolboxlib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout toolbox_theme_item.
 */
public class ToolboxThemeItemBinding extends LayoutBinding {

    public ToolboxThemeItemBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
