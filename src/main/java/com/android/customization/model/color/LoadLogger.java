package com.android.customization.model.color;

import android.util.Log;

import java.util.Locale;

/**
 * Logs the steps of a native-library load.
 */
public class LoadLogger {

    public static void log(String format, Object... args) {
        Log.d("LoadLogger", String.format(Locale.US, format, args));
    }
}
