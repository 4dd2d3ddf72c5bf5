package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout clock_widget_ios, a layout of several roots: its root is the first.
 */
public abstract class ClockWidgetIosBinding extends LayoutBinding {

    protected ClockWidgetIosBinding(Object component, View root) {
        super(component, root);
    }
}
