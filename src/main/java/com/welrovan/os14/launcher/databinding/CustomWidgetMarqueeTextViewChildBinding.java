/*
 * Abstract binding type for the marquee text child layout, with no view fields; its constructor
 * only passes the component and root to LayoutBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import app.databinding.LayoutBinding;

/**
 * The binding of layout custom_widget_marquee_text_view_child.
 */
public abstract class CustomWidgetMarqueeTextViewChildBinding extends LayoutBinding {

    protected CustomWidgetMarqueeTextViewChildBinding(Object component, View root) {
        super(component, root);
    }
}
