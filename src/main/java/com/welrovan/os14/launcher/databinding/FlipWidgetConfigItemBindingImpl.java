/*
 * Instantiable subclass whose constructor accepts root before component and passes them to the
 * parent swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FlipWidgetConfigItemBindingImpl extends FlipWidgetConfigItemBinding {

    public FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
