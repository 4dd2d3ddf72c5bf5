/*
 * Abstract binding for the config item layout that keeps no views; its constructor forwards the
 * component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout flip_widget_config_item.
 */
public abstract class FlipWidgetConfigItemBinding extends LayoutBinding {

    protected FlipWidgetConfigItemBinding(Object component, View root) {
        super(component, root);
    }
}
