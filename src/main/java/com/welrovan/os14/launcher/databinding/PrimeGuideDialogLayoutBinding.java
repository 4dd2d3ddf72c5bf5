/*
 * An abstract guide-dialog binding. Its protected constructor forwards the component and root view
 * unchanged to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout prime_guide_dialog_layout.
 */
public abstract class PrimeGuideDialogLayoutBinding extends LayoutBinding {

    protected PrimeGuideDialogLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
