/*
 * Abstract binding with no view fields; its constructor passes the component and root unchanged to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout clock_theme_list_view.
 */
public abstract class ClockThemeListViewBinding extends LayoutBinding {

    protected ClockThemeListViewBinding(Object component, View root) {
        super(component, root);
    }
}
