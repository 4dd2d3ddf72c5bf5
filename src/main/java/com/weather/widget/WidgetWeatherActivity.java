package com.weather.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.tasks.BackgroundActionRunnable;

/** The weather widget's screen; it asks for the location that the forecast needs, as its button does. */
public class WidgetWeatherActivity extends Activity {
    public static View pendingView;
    public Button actionButton;

    public static void startLocationSetting(Context context) {
        context.startActivity(new Intent(context, WidgetWeatherActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The widget that waits for the location; it refreshes once the setting is done. */
    public static void setPendingView(View view) {
        pendingView = view;
    }

    /** The saved place of the forecast, or null before one is set. */
    public static String loadWeatherData(SharedPreferences prefs, Object unused) {
        return prefs.getString("weather_place", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionButton = new Button(this);
        actionButton.setText(android.R.string.ok);
        actionButton.setOnClickListener(v -> requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1));
        setContentView(actionButton);
        // The screen is opened to ask for the location, so it asks at once.
        actionButton.post(new BackgroundActionRunnable(this, 9));
    }
}
