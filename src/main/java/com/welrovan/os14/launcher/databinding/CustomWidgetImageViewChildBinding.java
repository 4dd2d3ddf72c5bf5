/*
 * Abstract binding for this widget child layout, holding no view fields; its constructor forwards
 * the component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout custom_widget_image_view_child.
 */
public abstract class CustomWidgetImageViewChildBinding extends LayoutBinding {

    protected CustomWidgetImageViewChildBinding(Object component, View root) {
        super(component, root);
    }
}
