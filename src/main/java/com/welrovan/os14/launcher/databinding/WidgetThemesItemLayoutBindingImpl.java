/*
 * A concrete widget-theme-item binding. Its constructor reorders the root-then-component arguments
 * for the parent.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WidgetThemesItemLayoutBindingImpl extends WidgetThemesItemLayoutBinding {

    public WidgetThemesItemLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
