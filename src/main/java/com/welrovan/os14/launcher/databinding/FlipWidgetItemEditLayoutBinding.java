/*
 * Abstract binding for the item edit layout, holding no views of its own; its constructor forwards
 * the component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout flip_widget_item_edit_layout.
 */
public abstract class FlipWidgetItemEditLayoutBinding extends LayoutBinding {

    protected FlipWidgetItemEditLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
