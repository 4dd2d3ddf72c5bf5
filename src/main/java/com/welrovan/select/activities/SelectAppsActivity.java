package com.welrovan.select.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

/** Chooses apps from a list; the title counts the chosen ones. */
public class SelectAppsActivity extends Activity {
    public static List<Object> apps;
    public String titleText;
    public TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText = getIntent().getStringExtra("title");
        titleTextView = new TextView(this);
        titleTextView.setText(titleText);
        setContentView(titleTextView);
    }
}
