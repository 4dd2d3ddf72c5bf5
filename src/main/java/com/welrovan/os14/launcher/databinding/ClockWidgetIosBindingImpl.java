/*
 * Instantiable binding for a layout with several roots; only roots[0] reaches the parent, so an
 * empty array throws an ArrayIndexOutOfBoundsException.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ClockWidgetIosBindingImpl extends ClockWidgetIosBinding {

    public ClockWidgetIosBindingImpl(DataBindingComponent component, View[] roots) {
        super(component, roots[0]);
    }
}
