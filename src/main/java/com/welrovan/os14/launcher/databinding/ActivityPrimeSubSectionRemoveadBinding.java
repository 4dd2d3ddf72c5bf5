/*
 * Abstract binding type for its layout that keeps no views itself; its constructor forwards the
 * component and root to LayoutBinding as given.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout activity_prime_sub_section_removead.
 */
public abstract class ActivityPrimeSubSectionRemoveadBinding extends LayoutBinding {

    protected ActivityPrimeSubSectionRemoveadBinding(Object component, View root) {
        super(component, root);
    }
}
