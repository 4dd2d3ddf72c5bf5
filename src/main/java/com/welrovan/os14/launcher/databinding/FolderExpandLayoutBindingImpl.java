/*
 * Concrete subclass taking root then component, which forwards them to the parent constructor
 * reversed.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FolderExpandLayoutBindingImpl extends FolderExpandLayoutBinding {

    public FolderExpandLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
