package prefs;

import android.content.SharedPreferences;

/**
 * The picker's preferences.
 */
public class PrefsHolder {
    public final Object preferences;

    public PrefsHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the previewed option is on. */
    public boolean isEnabled() {
        return ((SharedPreferences) preferences).getBoolean("enabled", false);
    }
}
