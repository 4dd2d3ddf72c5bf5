/*
 * Concrete subclass whose constructor takes root then component and calls the parent with the
 * arguments reversed.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomWidgetTextViewChildBindingImpl extends CustomWidgetTextViewChildBinding {

    public CustomWidgetTextViewChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
