/*
 * Instantiable subclass taking the root view first and the component second, which calls the
 * parent with the two swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomWidgetMarqueeTextViewChildBindingImpl extends CustomWidgetMarqueeTextViewChildBinding {

    public CustomWidgetMarqueeTextViewChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
