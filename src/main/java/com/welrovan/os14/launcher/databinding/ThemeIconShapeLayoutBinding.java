/*
 * An abstract icon-shape binding. Its protected constructor forwards the component and root view
 * to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout theme_icon_shape_layout.
 */
public abstract class ThemeIconShapeLayoutBinding extends LayoutBinding {

    protected ThemeIconShapeLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
