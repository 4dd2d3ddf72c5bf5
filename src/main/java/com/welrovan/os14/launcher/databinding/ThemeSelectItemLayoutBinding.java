/*
 * An abstract theme-item binding. Its only constructor passes the component and root view to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout theme_select_item_layout.
 */
public abstract class ThemeSelectItemLayoutBinding extends LayoutBinding {

    protected ThemeSelectItemLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
