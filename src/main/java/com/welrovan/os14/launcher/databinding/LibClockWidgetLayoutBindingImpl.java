/*
 * A concrete clock-widget binding. The constructor passes the component first and then the root
 * view upward.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LibClockWidgetLayoutBindingImpl extends LibClockWidgetLayoutBinding {

    public LibClockWidgetLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
