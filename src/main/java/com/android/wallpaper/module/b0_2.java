package com.android.wallpaper.module;

import android.content.Context;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** The picker's injector: f() is the one instance, d(context) its preferences. */
public class b0_2 {
    private static final b0_2 INSTANCE = new b0_2();

    public static b0_2 f() {
        return INSTANCE;
    }

    public Object d(Context context) {
        return new PickerPreferences(context);
    }

    /** Whether the dock is locked, so that its items' gestures cannot be changed. */
    public static boolean s(Context context) {
        return context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getBoolean("pref_lock_dock", false);
    }
}
