/*
 * Instantiable form of the clock layout binding; the constructor receives root before component
 * and passes them to the parent reversed.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ClockFreeStyleTextClockLayoutBindingImpl extends ClockFreeStyleTextClockLayoutBinding {

    public ClockFreeStyleTextClockLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
