/*
 * An abstract search-bar-picture binding. Its only constructor passes the component and root view
 * to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout search_bar_picture_layout.
 */
public abstract class SearchBarPictureLayoutBinding extends LayoutBinding {

    protected SearchBarPictureLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
