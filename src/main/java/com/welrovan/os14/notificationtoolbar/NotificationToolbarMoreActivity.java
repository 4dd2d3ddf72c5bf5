package com.welrovan.os14.notificationtoolbar;

import android.app.Activity;

import java.util.HashMap;

/**
 * The choice of the notification toolbar's tabs, by tab key.
 */
public class NotificationToolbarMoreActivity extends Activity {
    public final HashMap<String, Object> tabValues = new HashMap<>();
    public final Activity hostActivity = this;
}
