/*
 * An abstract clock-widget binding. Its protected constructor forwards the component and root to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout lib_clock_widget_layout.
 */
public abstract class LibClockWidgetLayoutBinding extends LayoutBinding {

    protected LibClockWidgetLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
