/*
 * Keeps a map from each zip's address to the path of its unpacked preview in the app's
 * preferences. init must run first, since prefs stays null until then, and an address with no
 * entry reads as null.
 */
package com.lib.request;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where each zip's preview image was unpacked, kept in "request_preview".
 */
public final class PrefUtils {
    static SharedPreferences prefs;

    static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("request_preview", Context.MODE_PRIVATE);
    }

    public static void savePreviewPath(String url, String path) {
        prefs.edit().putString(url, path).apply();
    }

    static String getPreviewPath(String url) {
        return prefs.getString(url, null);
    }
}
