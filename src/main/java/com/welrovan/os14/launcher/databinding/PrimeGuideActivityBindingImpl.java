/*
 * A concrete guide-activity binding. It takes the root first and swaps the argument order for the
 * parent.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PrimeGuideActivityBindingImpl extends PrimeGuideActivityBinding {

    public PrimeGuideActivityBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
