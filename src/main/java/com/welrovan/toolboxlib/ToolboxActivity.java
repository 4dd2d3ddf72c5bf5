/*
 * Inflates the toolbox layout through data binding and adds a weather view built in code to its
 * root. A tap starts a new WeatherTask that reads the saved place from "widget_weather_preference"
 * and runs a query built from that place.
 */
package com.welrovan.toolboxlib;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.weather.widget.WeatherTask;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.toolboxlib.views.ToolboxWeatherView;

import java.lang.ref.WeakReference;

import com.welrovan.toolboxlib.databinding.ToolboxLibActivityBinding;

/**
 * The toolbox screen, opened from the launcher's sidebar: its weather line, which a tap refreshes
 * for the saved place (DeferredActionRunnable's toolbox kind).
 */
public class ToolboxActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root of toolbox_lib_activity_layout must be a ViewGroup, because the weather view is
        // added to it below.
        ToolboxLibActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.toolbox_lib_activity_layout);
        ToolboxWeatherView weatherView = new ToolboxWeatherView(this);
        weatherView.setOnClickListener(v -> {
            WeatherTask task = new WeatherTask();
            // The task holds the view only weakly, so a pending request does not keep the view,
            // and with it the activity, alive.
            task.viewRef = new WeakReference<>(weatherView);
            task.place = WidgetWeatherActivity.loadWeatherData(getSharedPreferences("widget_weather_preference", MODE_PRIVATE), null);
            task.execute(com.bumptech.glide.WallpaperHelper.weatherQuery(task.place));
        });
        ((ViewGroup) binding.getRoot()).addView(weatherView);
    }
}
