package com.welrovan.os14.launcher.hide;

import android.app.Activity;

/**
 * The hidden apps' screen.
 */
public class HideAppsShowActivity extends Activity {

    /** Its button closes the screen. */
    public static void handleButtonClick(HideAppsShowActivity activity) {
        activity.finish();
    }
}
