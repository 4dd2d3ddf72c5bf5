/*
 * Passes a named event and its context straight to Umeng's MobclickAgent.
 */
package com.welrovan.theme.store;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The theme store's analytics events.
 */
public class ThemeStoreAnalytics {

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
