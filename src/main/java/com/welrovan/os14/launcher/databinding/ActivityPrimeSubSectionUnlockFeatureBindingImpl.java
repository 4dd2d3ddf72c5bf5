/*
 * Concrete binding that can be instantiated; its constructor accepts root then component and
 * passes them to the parent constructor in reverse order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPrimeSubSectionUnlockFeatureBindingImpl extends ActivityPrimeSubSectionUnlockFeatureBinding {

    public ActivityPrimeSubSectionUnlockFeatureBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
