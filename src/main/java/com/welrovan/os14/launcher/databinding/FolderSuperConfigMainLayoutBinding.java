/*
 * Binds the folder config screen. It keeps the FolderSuperLayout it finds by id, and wraps the
 * view with id swipeAction in a nested binding of its own.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.folder.FolderSuperLayout;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_super_config_main_layout.
 */
public abstract class FolderSuperConfigMainLayoutBinding extends LayoutBinding {
    public final FolderSuperLayout folderSuperLayout;
    public final FolderSuperConfigSectionSwipeActionBinding swipeAction;

    protected FolderSuperConfigMainLayoutBinding(Object component, View root) {
        super(component, root);
        folderSuperLayout = root.findViewById(R.id.folderSuperLayout);
        // The nested binding gets the swipeAction view as its root and a null component, and looks
        // up its own arrow and radio group under that view.
        swipeAction = new FolderSuperConfigSectionSwipeActionBindingImpl(root.findViewById(R.id.swipeAction), null);
    }
}
