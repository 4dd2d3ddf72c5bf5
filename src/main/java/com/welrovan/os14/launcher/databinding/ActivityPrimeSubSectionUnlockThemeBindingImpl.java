/*
 * Instantiable subclass of the abstract binding; root comes first and component second here, and
 * the parent receives them the other way round.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPrimeSubSectionUnlockThemeBindingImpl extends ActivityPrimeSubSectionUnlockThemeBinding {

    public ActivityPrimeSubSectionUnlockThemeBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
