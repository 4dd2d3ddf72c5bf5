/*
 * Instantiable form of the abstract binding; its constructor takes root before component and
 * passes them to the parent swapped.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPrimeSubSectionAllBindingImpl extends ActivityPrimeSubSectionAllBinding {

    public ActivityPrimeSubSectionAllBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
