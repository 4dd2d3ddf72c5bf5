/*
 * Abstract binding for the text view child layout, holding no views; its constructor forwards the
 * component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout custom_widget_text_view_child.
 */
public abstract class CustomWidgetTextViewChildBinding extends LayoutBinding {

    protected CustomWidgetTextViewChildBinding(Object component, View root) {
        super(component, root);
    }
}
