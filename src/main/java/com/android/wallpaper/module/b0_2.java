package com.android.wallpaper.module;

import android.content.Context;

import com.welrovan.os14.launcher.setting.data.SettingData;

public class b0_2 {

    /** Whether the dock is locked, so that its items' gestures cannot be changed. */
    public static boolean s(Context context) {
        return context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getBoolean("pref_lock_dock", false);
    }
}
