/*
 * Concrete binding that can be instantiated; its constructor receives root then component and
 * hands them to the parent in reverse order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomWidgetShapeImageViewChildBindingImpl extends CustomWidgetShapeImageViewChildBinding {

    public CustomWidgetShapeImageViewChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
