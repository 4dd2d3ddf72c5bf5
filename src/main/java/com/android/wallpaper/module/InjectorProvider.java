package com.android.wallpaper.module;

import android.content.Context;

import prefs.PrefsHolder;

/**
 * Gives the picker's shared objects.
 */
public class InjectorProvider {
    private static final InjectorProvider INSTANCE = new InjectorProvider();

    public static InjectorProvider getInjector() {
        return INSTANCE;
    }

    /** The picker's preferences, "wallpaper" in the app's storage. */
    public Object getPreferences(Context context) {
        return new PrefsHolder(context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE));
    }
}
