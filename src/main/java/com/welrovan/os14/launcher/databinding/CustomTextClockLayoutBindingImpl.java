/*
 * Instantiable binding; it receives root before component and calls the parent constructor with
 * them reversed.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CustomTextClockLayoutBindingImpl extends CustomTextClockLayoutBinding {

    public CustomTextClockLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
