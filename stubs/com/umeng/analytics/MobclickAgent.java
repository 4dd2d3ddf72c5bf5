package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' MobclickAgent: events are sent nowhere.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String event) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
