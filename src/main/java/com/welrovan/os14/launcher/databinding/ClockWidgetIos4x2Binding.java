/*
 * Abstract binding type holding no views itself; construction only hands the component and root to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout clock_widget_ios_4x2.
 */
public abstract class ClockWidgetIos4x2Binding extends LayoutBinding {

    protected ClockWidgetIos4x2Binding(Object component, View root) {
        super(component, root);
    }
}
