/*
 * An abstract tab-layout binding. Its protected constructor forwards the component and root
 * unchanged to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_super_config_tab_layout.
 */
public abstract class FolderSuperConfigTabLayoutBinding extends LayoutBinding {

    protected FolderSuperConfigTabLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
