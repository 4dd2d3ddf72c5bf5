/*
 * An abstract view-pager binding. Its only constructor forwards the component and root view to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_super_config_view_pager.
 */
public abstract class FolderSuperConfigViewPagerBinding extends LayoutBinding {

    protected FolderSuperConfigViewPagerBinding(Object component, View root) {
        super(component, root);
    }
}
