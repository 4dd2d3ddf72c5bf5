/*
 * Abstract binding for the calendar layout with no view fields; its constructor forwards the
 * component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout custom_calendar_layout.
 */
public abstract class CustomCalendarLayoutBinding extends LayoutBinding {

    protected CustomCalendarLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
