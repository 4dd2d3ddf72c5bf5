/*
 * Concrete subclass taking root then component, which calls the parent constructor with the
 * arguments swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ClockThemeListViewBindingImpl extends ClockThemeListViewBinding {

    public ClockThemeListViewBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
