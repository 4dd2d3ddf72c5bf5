/*
 * Abstract binding for the shape image child layout that keeps no views itself; its constructor
 * forwards the component and root to LayoutBinding unchanged.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout custom_widget_shape_image_view_child.
 */
public abstract class CustomWidgetShapeImageViewChildBinding extends LayoutBinding {

    protected CustomWidgetShapeImageViewChildBinding(Object component, View root) {
        super(component, root);
    }
}
