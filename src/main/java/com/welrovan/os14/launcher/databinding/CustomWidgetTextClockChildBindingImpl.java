/*
 * Instantiable form of the text clock child binding; root comes before component here and the
 * parent receives them swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomWidgetTextClockChildBindingImpl extends CustomWidgetTextClockChildBinding {

    public CustomWidgetTextClockChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
