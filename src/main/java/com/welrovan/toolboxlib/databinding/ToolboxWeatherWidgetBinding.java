/*
 * Wraps the root of toolbox_weather_ios14_widget_layout for data binding; no child views are
 * looked up.
 */
package com.welrovan.toolboxlib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.LayoutBinding;

/**
 * The binding of layout toolbox_weather_ios14_widget_layout.
 */
public class ToolboxWeatherWidgetBinding extends LayoutBinding {

    public ToolboxWeatherWidgetBinding(View root, DataBindingComponent component) {
        super(component, root);
    }
}
