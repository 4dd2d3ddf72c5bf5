/*
 * Concrete subclass that can be instantiated; it receives root then component and hands them to
 * the parent in the opposite order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPrimeSubSectionBindingImpl extends ActivityPrimeSubSectionBinding {

    public ActivityPrimeSubSectionBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
