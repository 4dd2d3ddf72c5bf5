package frames;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The eye protection's regular mode: whether it is on and its "H:MM" start and end.
 */
public class EyeProtectionSchedule {
    public static boolean isRegularModeEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection_mode_regular", false);
    }

    public static String getRegularStartTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_eye_protection_regular_start", "22:00");
    }

    public static String getRegularEndTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_eye_protection_regular_end", "7:00");
    }
}
