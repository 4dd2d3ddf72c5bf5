/*
 * Concrete binding whose constructor accepts root then component and passes them to the parent in
 * reverse order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomWidgetImageViewChildBindingImpl extends CustomWidgetImageViewChildBinding {

    public CustomWidgetImageViewChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
