/*
 * A concrete super-folder binding. It takes the root view first and passes the component first
 * upward.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SuperFolderLayoutBindingImpl extends SuperFolderLayoutBinding {

    public SuperFolderLayoutBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
