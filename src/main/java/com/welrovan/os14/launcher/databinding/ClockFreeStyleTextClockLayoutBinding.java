/*
 * Abstract binding type for this clock layout, keeping no views; its constructor forwards the
 * component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout clock_free_style_text_clock_layout.
 */
public abstract class ClockFreeStyleTextClockLayoutBinding extends LayoutBinding {

    protected ClockFreeStyleTextClockLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
