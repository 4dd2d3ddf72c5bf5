package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_super_config_main_layout.
 */
public abstract class FolderSuperConfigMainLayoutBinding extends LayoutBinding {

    protected FolderSuperConfigMainLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
