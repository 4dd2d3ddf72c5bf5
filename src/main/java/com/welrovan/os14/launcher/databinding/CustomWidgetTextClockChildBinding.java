/*
 * Abstract binding for the text clock child layout with no view fields; construction just passes
 * the component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout custom_widget_text_clock_child.
 */
public abstract class CustomWidgetTextClockChildBinding extends LayoutBinding {

    protected CustomWidgetTextClockChildBinding(Object component, View root) {
        super(component, root);
    }
}
