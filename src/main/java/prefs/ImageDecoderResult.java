package prefs;

import android.content.SharedPreferences;

/**
 * The picker's preferences.
 */
public class ImageDecoderResult {
    public final Object preferences;

    public ImageDecoderResult(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the previewed option is on. */
    public boolean isEnabled() {
        return ((SharedPreferences) preferences).getBoolean("enabled", false);
    }
}
