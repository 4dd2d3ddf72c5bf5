package com.welrovan.os14.switchwidget;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

/**
 * Which switches the switch widget with the id "WidgetId" shows, kept per widget.
 */
public class SettingSwitchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widgetId = getIntent().getIntExtra("WidgetId", 0);
        SharedPreferences prefs = getSharedPreferences("switch_widget_pref", MODE_PRIVATE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        String[] switches = getResources().getStringArray(R.array.widget_switches);
        for (String name : switches) {
            String key = "switch_" + widgetId + "_" + name;
            CheckBox box = new CheckBox(this);
            box.setText(name);
            box.setChecked(prefs.getBoolean(key, true));
            box.setOnCheckedChangeListener((b, checked) -> prefs.edit().putBoolean(key, checked).apply());
            layout.addView(box);
        }
        setContentView(layout);
    }
}
