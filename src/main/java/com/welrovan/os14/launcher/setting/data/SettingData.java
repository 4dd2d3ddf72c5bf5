package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The launcher's settings, in the preferences "com.welrovan.os14.launcher.prefs".
 */
public class SettingData {
    public static final String PREFS = "com.welrovan.os14.launcher.prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getNightModeEnable(Context context) {
        return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** 0 the default folder look; 1 to 5 the other preview styles. */
    public static int getFolderPreviewStyle(Context context) {
        return prefs(context).getInt("pref_folder_preview_style", 0);
    }

    /** The hidden apps, as a JSON list. */
    public static String getHideAppsJson(Context context) {
        return prefs(context).getString("pref_hide_apps", "");
    }

    public static void setHideAppsJson(Context context, String json, boolean commit) {
        SharedPreferences.Editor editor = prefs(context).edit().putString("pref_hide_apps", json);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static boolean getIsShowHideAppNotice(Context context) {
        return prefs(context).getBoolean("pref_show_hide_app_notice", true);
    }

    /** The action of a gesture, such as "pref_guesture_swipe_down" ("1": on). */
    public static void setGuestureAction(Context context, String key, String action) {
        prefs(context).edit().putString(key, action).apply();
    }

    public static String getGuestureAction(Context context, String key) {
        return prefs(context).getString(key, "0");
    }

    public static int getDesktopGridRow(Context context) {
        return prefs(context).getInt("pref_desktop_grid_row", 6);
    }

    public static int getDesktopGridColumn(Context context) {
        return prefs(context).getInt("pref_desktop_grid_column", 4);
    }

    /** The packages updated since the user last looked. */
    public static Set<String> getUpdatePackageName(Context context) {
        return new HashSet<>(prefs(context).getStringSet("pref_update_package_names", new HashSet<>()));
    }

    public static void setUpdatePackageName(Context context, Set<String> packageNames) {
        prefs(context).edit().putStringSet("pref_update_package_names", packageNames).apply();
    }

    /** The background colour of folder icons. */
    public static int getFolderBgColor(Context context) {
        return prefs(context).getInt("pref_folder_bg_color", 0x66FFFFFF);
    }

    public static void setFolderBgColor(Context context, int color) {
        prefs(context).edit().putInt("pref_folder_bg_color", color).apply();
    }

    /** The file of the applied theme, when the theme came as a file rather than a package. */
    public static void setThemeFileName(Context context, String fileName) {
        prefs(context).edit().putString("pref_theme_file_name", fileName).apply();
    }

    /** The colour of the search bar, which the colour picker saves under this key. */
    public static int getSearchBarColor(Context context) {
        return prefs(context).getInt("pref_search_bar_color", 0);
    }

    /** The applied theme: a theme package, a downloaded theme's name, or "native" for the built-in one. */
    public static String getThemePackageName(Context context) {
        return prefs(context).getString("pref_theme_package_name", "native");
    }

    public static void setThemePackageName(Context context, String theme) {
        prefs(context).edit().putString("pref_theme_package_name", theme).apply();
    }

    /** The colour of the applied custom theme. */
    public static int getThemeColor(Context context) {
        return prefs(context).getInt("pref_theme_color", 0xFF2196F3);
    }

    public static void setThemeColor(Context context, int color) {
        prefs(context).edit().putInt("pref_theme_color", color).apply();
    }

    /** The notification toolbar's tabs, each "1" shown or "0" not, followed by ";"; empty before a choice. */
    public static String getNotificationToolbarMore(Context context) {
        return prefs(context).getString("pref_notification_toolbar_more", "");
    }

    public static void setNotificationToolbarMore(Context context, String tabs) {
        prefs(context).edit().putString("pref_notification_toolbar_more", tabs).apply();
    }

    public static boolean getCommonEnableNotificationToolbar(Context context) {
        return prefs(context).getBoolean("pref_enable_notification_toolbar", false);
    }

    /** The theme store's address, where its catalogue lies; empty: the store stays offline. */
    public static String getStoreAddress(Context context) {
        return prefs(context).getString("pref_store_address", "");
    }

    /** The weather service's address; empty: no weather is fetched. */
    public static String getWeatherAddress(Context context) {
        return prefs(context).getString("pref_weather_address", "");
    }
}
