/*
 * Instantiable binding; its constructor takes root first and component second, then passes them to
 * the parent reversed.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ClockWidgetIos4x2BindingImpl extends ClockWidgetIos4x2Binding {

    public ClockWidgetIos4x2BindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
