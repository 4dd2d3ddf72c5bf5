/*
 * Wraps the root of toolbox_lib_activity_layout for data binding; ToolboxActivity adds its weather
 * view to this root.
 */
package com.welrovan.toolboxlib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout toolbox_lib_activity_layout.
 */
public class ToolboxLibActivityBinding extends LayoutBinding {

    public ToolboxLibActivityBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
