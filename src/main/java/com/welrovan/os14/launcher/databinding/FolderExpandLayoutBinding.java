/*
 * Abstract binding for the folder expand layout with no view fields; its constructor passes the
 * component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout folder_expand_layout.
 */
public abstract class FolderExpandLayoutBinding extends LayoutBinding {

    protected FolderExpandLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
