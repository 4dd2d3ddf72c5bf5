/*
 * Abstract binding with no view fields; its constructor hands the component and root to
 * LayoutBinding as given.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout flip_widget_add.
 */
public abstract class FlipWidgetAddBinding extends LayoutBinding {

    protected FlipWidgetAddBinding(Object component, View root) {
        super(component, root);
    }
}
