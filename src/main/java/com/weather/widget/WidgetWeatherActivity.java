package com.weather.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.SamsungWeatherClockView;

import app.tasks.BackgroundActionRunnable;

/**
 * The weather widget's screen: the place whose weather shows, kept as "weather_place"; it asks for
 * the location that the forecast needs, as its button does.
 */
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
        SharedPreferences prefs = getSharedPreferences("widget_weather_preference", MODE_PRIVATE);
        EditText place = new EditText(this);
        place.setHint(R.string.weather_place_hint);
        place.setText(loadWeatherData(prefs, null));
        Button save = new Button(this);
        save.setText(R.string.done);
        // The place given is kept, and the view that waits for it shows its weather.
        save.setOnClickListener(v -> {
            String given = place.getText().toString().trim();
            prefs.edit().putString("weather_place", given.isEmpty() ? null : given).commit();
            if (pendingView instanceof SamsungWeatherClockView) {
                ((SamsungWeatherClockView) pendingView).refreshIcon.performClick();
            }
            pendingView = null;
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(place);
        layout.addView(save);
        layout.addView(actionButton);
        setContentView(layout);
        // The screen is opened to ask for the location, so it asks at once.
        actionButton.post(new BackgroundActionRunnable(this, 9));
    }
}
