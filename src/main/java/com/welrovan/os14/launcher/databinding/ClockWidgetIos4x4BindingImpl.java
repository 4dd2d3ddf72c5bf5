/*
 * Concrete binding whose constructor accepts root then component and calls the parent with the
 * order swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ClockWidgetIos4x4BindingImpl extends ClockWidgetIos4x4Binding {

    public ClockWidgetIos4x4BindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
