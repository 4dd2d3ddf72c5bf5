/*
 * Abstract binding type for the flip widget config layout, with no view fields; its constructor
 * only passes the component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout flip_widget_config_layout.
 */
public abstract class FlipWidgetConfigLayoutBinding extends LayoutBinding {

    protected FlipWidgetConfigLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
