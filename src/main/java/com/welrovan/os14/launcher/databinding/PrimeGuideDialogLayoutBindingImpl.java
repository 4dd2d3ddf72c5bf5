/*
 * A concrete guide-dialog binding. Its constructor reorders root-then-component into the
 * superclass's component-then-root order.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PrimeGuideDialogLayoutBindingImpl extends PrimeGuideDialogLayoutBinding {

    public PrimeGuideDialogLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
