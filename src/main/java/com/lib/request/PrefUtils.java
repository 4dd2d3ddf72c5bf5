package com.lib.request;

import android.content.SharedPreferences;

/**
 * Where each zip's preview image was unpacked, kept in "request_preview".
 */
public final class PrefUtils {
    static SharedPreferences prefs;

    public static void savePreviewPath(String url, String path) {
        prefs.edit().putString(url, path).apply();
    }
}
