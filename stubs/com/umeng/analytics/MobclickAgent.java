// Stand-in for Umeng analytics (not served by any registry here): events are dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String event) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
