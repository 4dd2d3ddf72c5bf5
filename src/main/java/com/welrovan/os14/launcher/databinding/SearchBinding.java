/*
 * An abstract search binding. Its protected constructor forwards the component and root to
 * LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout search.
 */
public abstract class SearchBinding extends LayoutBinding {

    protected SearchBinding(Object component, View root) {
        super(component, root);
    }
}
