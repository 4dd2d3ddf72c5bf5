package com.welrovan.os14.widget.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.welrovan.os14.launcher.R;

/**
 * The settings of the clock widgets: here, whether they show seconds.
 */
public class ClockSettingActivity extends Activity {
    static final String PREFS = "clock_widget_pref";

    public static void startSetting(Context context, int requestType, boolean fromWidgetList, boolean newWidget) {
        context.startActivity(new Intent(context, ClockSettingActivity.class).putExtra("request_type", requestType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.clock_settings);
        CheckBox seconds = new CheckBox(this);
        seconds.setText(R.string.show_seconds);
        seconds.setChecked(getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("show_seconds", false));
        seconds.setOnCheckedChangeListener((b, checked) ->
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean("show_seconds", checked).apply());
        setContentView(seconds);
    }
}
