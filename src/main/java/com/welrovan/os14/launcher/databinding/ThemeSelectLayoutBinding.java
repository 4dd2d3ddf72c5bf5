/*
 * An abstract theme-select binding. Its protected constructor forwards the component and root to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout theme_select_layout.
 */
public abstract class ThemeSelectLayoutBinding extends LayoutBinding {

    protected ThemeSelectLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
