/*
 * A concrete search binding. The constructor swaps its root-then-component arguments for the
 * superclass.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SearchBindingImpl extends SearchBinding {

    public SearchBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
