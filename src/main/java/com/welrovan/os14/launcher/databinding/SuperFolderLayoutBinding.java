/*
 * An abstract super-folder binding. Its only constructor hands the component and root view to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout super_folder_layout.
 */
public abstract class SuperFolderLayoutBinding extends LayoutBinding {

    protected SuperFolderLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
