/*
 * An abstract widget-theme-item binding. Its only constructor hands the component and root view to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout widget_themes_item_layout.
 */
public abstract class WidgetThemesItemLayoutBinding extends LayoutBinding {

    protected WidgetThemesItemLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
