/*
 * Concrete binding taking root then component, which calls the parent constructor in the reverse
 * order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FlipWidgetAddBindingImpl extends FlipWidgetAddBinding {

    public FlipWidgetAddBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
