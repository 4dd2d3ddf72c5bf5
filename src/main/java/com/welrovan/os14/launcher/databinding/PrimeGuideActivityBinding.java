/*
 * An abstract guide-activity binding. Its only constructor hands the component and root view to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout prime_guide_activity.
 */
public abstract class PrimeGuideActivityBinding extends LayoutBinding {

    protected PrimeGuideActivityBinding(Object component, View root) {
        super(component, root);
    }
}
