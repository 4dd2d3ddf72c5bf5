/*
 * Abstract binding for its layout that declares no view fields; construction does nothing beyond
 * passing the component and root up to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout activity_prime_sub_section_unlock_feature.
 */
public abstract class ActivityPrimeSubSectionUnlockFeatureBinding extends LayoutBinding {

    protected ActivityPrimeSubSectionUnlockFeatureBinding(Object component, View root) {
        super(component, root);
    }
}
