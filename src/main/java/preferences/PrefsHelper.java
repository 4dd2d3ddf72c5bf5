/*
 * Writes one boolean or int at a time into a private SharedPreferences file named by the caller,
 * each saved asynchronously through apply; getPrefsName returns the launcher's settings file name
 * and ignores its context.
 */
package preferences;

import android.content.Context;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Writes the launcher's settings into a named preferences file.
 */
public class PrefsHelper {
    private final Context context;

    private PrefsHelper(Context context) {
        // Keeps the application context, so a helper that is kept around does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public static String getPrefsName(Context context) {
        return SettingData.PREFS;
    }

    public void putBoolean(String prefsName, String key, boolean value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public void putInt(int value, String prefsName, String key) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
