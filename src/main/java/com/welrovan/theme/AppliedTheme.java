package com.welrovan.theme;

import android.content.Context;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** The theme that the launcher applies. */
public final class AppliedTheme {
    /** The package of the applied theme, or null when none was applied. */
    public static String getAppliedThemePackage(Context context) {
        return context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getString("pref_theme_package_name", null);
    }
}
