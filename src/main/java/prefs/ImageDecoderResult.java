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
}
