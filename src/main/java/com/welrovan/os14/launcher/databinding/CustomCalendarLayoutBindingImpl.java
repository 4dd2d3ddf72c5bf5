/*
 * Concrete subclass whose constructor takes root then component and passes them to the parent
 * swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomCalendarLayoutBindingImpl extends CustomCalendarLayoutBinding {

    public CustomCalendarLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
