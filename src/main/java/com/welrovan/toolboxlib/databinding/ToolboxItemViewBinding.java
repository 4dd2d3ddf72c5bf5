/*
 * Wraps the root of toolbox_item_view for data binding; no child views are looked up.
 */
package com.welrovan.toolboxlib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout toolbox_item_view.
 */
public class ToolboxItemViewBinding extends LayoutBinding {

    public ToolboxItemViewBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
