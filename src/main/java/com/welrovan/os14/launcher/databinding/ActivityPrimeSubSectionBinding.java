/*
 * Abstract binding for this section layout, with no view fields; the constructor only forwards the
 * component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout activity_prime_sub_section.
 */
public abstract class ActivityPrimeSubSectionBinding extends LayoutBinding {

    protected ActivityPrimeSubSectionBinding(Object component, View root) {
        super(component, root);
    }
}
