package com.weather.widget;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/** The weather widget's screen; its button asks for the location that the forecast needs. */
public class WidgetWeatherActivity extends Activity {
    public Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionButton = new Button(this);
        actionButton.setText(android.R.string.ok);
        actionButton.setOnClickListener(v -> requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1));
        setContentView(actionButton);
    }
}
