/*
 * An abstract binding type whose only constructor passes the component and root view straight to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_super_config_section_title.
 */
public abstract class FolderSuperConfigSectionTitleBinding extends LayoutBinding {

    protected FolderSuperConfigSectionTitleBinding(Object component, View root) {
        super(component, root);
    }
}
