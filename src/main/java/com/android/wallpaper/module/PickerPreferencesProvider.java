/*
 * A single shared provider whose forContext builds a new PickerPreferences on every call; nothing
 * is cached here.
 */
package com.android.wallpaper.module;

import android.content.Context;

/** Gives the picker's preferences. */
public final class PickerPreferencesProvider {
    private static final PickerPreferencesProvider INSTANCE = new PickerPreferencesProvider();

    public static PickerPreferencesProvider getInstance() {
        return INSTANCE;
    }

    public Object forContext(Context context) {
        return new PickerPreferences(context);
    }
}
