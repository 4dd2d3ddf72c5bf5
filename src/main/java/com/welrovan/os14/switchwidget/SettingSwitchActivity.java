/*
 * Builds one checkbox per name in SwitchWidgetView.DEFAULT_ORDER, labelled by the entry at the
 * same index of widget_switches. A box is checked when the widget's stored order contains that
 * name. Each toggle rewrites the stored order at once, with no save step, then broadcasts the
 * update action to this package only.
 */
package com.welrovan.os14.switchwidget;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

import widgetviews.SwitchWidgetView;

/**
 * Which switches the switch widget with the id "WidgetId" shows: kept as its order in
 * "switch_order" (a switch turned on goes last), and the widget is told to refill.
 */
public class SettingSwitchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as widget 0.
        int widgetId = getIntent().getIntExtra("WidgetId", 0);
        SharedPreferences prefs = getSharedPreferences("switch_order", MODE_MULTI_PROCESS);
        ArrayList<String> order = new ArrayList<>(Arrays.asList(prefs.getString(String.valueOf(widgetId),
                SwitchWidgetView.DEFAULT_ORDER).split(",")));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        String[] switches = getResources().getStringArray(R.array.widget_switches);
        String[] names = SwitchWidgetView.DEFAULT_ORDER.split(",");
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            CheckBox box = new CheckBox(this);
            box.setText(switches[i]);
            box.setChecked(order.contains(name));
            box.setOnCheckedChangeListener((b, checked) -> {
                // Removing first keeps each name in the list once, and a switch turned on is
                // appended. For example, "a,b,c" with b turned off and then on becomes "a,c,b".
                order.remove(name);
                if (checked) {
                    order.add(name);
                }
                prefs.edit().putString(String.valueOf(widgetId), TextUtils.join(",", order)).apply();
                // setPackage limits the broadcast to receivers in this app; the extra names which
                // widget should refill.
                sendBroadcast(new Intent(switchwidget.WidgetUpdater.ACTION).putExtra("WidgetId", widgetId).setPackage(getPackageName()));
            });
            layout.addView(box);
        }
        setContentView(layout);
    }
}
