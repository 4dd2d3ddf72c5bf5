package com.midelor.wallpaperwall;

import android.content.Context;

import java.util.HashMap;

/**
 * The wallpaper wall's preferences, each file opened once and kept by its name.
 */
public class PrefsHelper {
    private static PrefsHelper instance;
    public final HashMap prefsCache = new HashMap();
    public final Context context;

    private PrefsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }
}
