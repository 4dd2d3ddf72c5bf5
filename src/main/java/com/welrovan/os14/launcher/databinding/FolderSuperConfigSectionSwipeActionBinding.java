package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_super_config_section_swipe_action.
 */
public abstract class FolderSuperConfigSectionSwipeActionBinding extends LayoutBinding {

    protected FolderSuperConfigSectionSwipeActionBinding(Object component, View root) {
        super(component, root);
    }
}
