/*
 * Abstract binding type keeping no views of its own; its constructor hands the component and root
 * to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout custom_text_clock_layout.
 */
public abstract class CustomTextClockLayoutBinding extends LayoutBinding {

    protected CustomTextClockLayoutBinding(Object component, View root) {
        super(component, root);
    }
}
