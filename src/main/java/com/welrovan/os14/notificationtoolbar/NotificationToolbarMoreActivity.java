/*
 * Builds one checkbox per entry of TABS, labelled by the entry at the same index of
 * notification_toolbar_tabs, then a Done button. tabValues holds the current "1" or "0" per tab
 * key. The checkboxes change only this map; Done's SwitchClickListener is given this activity.
 */
package com.welrovan.os14.notificationtoolbar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.HashMap;

import app.clicks.SwitchClickListener;

/**
 * The choice of the notification toolbar's tabs, by tab key: each shown ("1") or not ("0"); Done
 * keeps them, in the order of the keys, through SettingData (SwitchClickListener 4).
 */
public class NotificationToolbarMoreActivity extends Activity {
    /**
     * This order fixes each tab's index, both in the kept string and in the names array.
     */
    static final String[] TABS = {"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"};
    public final HashMap<String, Object> tabValues = new HashMap<>();
    public final Activity hostActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notification_toolbar);
        String[] kept = SettingData.getNotificationToolbarMore(this).split(";");
        String[] names = getResources().getStringArray(R.array.notification_toolbar_tabs);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < TABS.length; i++) {
            String tab = TABS[i];
            // A tab is off only when the kept list has "0" at its index; a missing or other entry
            // means on. For example, kept "1;0" turns off TAB_WIFI and leaves the other four tabs
            // on.
            tabValues.put(tab, i < kept.length && kept[i].equals("0") ? "0" : "1");
            CheckBox box = new CheckBox(this);
            box.setText(names[i]);
            box.setChecked("1".equals(tabValues.get(tab)));
            box.setOnCheckedChangeListener((b, checked) -> tabValues.put(tab, checked ? "1" : "0"));
            layout.addView(box);
        }
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(new SwitchClickListener(this, 4));
        layout.addView(done);
        setContentView(layout);
    }
}
