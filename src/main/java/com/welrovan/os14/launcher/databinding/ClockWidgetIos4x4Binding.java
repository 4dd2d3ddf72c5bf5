/*
 * Abstract binding with no fields of its own; its constructor forwards the component and root to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout clock_widget_ios_4x4.
 */
public abstract class ClockWidgetIos4x4Binding extends LayoutBinding {

    protected ClockWidgetIos4x4Binding(Object component, View root) {
        super(component, root);
    }
}
