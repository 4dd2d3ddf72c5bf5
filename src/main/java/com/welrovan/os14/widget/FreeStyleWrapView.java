/*
 * A widget host view with two public fields, freeStyleView and widgetData, that nothing in this
 * class sets; it adds no behaviour to its parent.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/**
 * Holds a free-style widget's drawing and its data.
 */
public class FreeStyleWrapView extends LauncherKKWidgetHostView {
    public View freeStyleView;
    public String widgetData;

    public FreeStyleWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
