package clock;

import android.content.Context;
import android.provider.Settings;

/** Which clock face is applied, kept in the secure setting "lock_screen_custom_clock_face". */
public class ClockManager {
    private final Context context;

    public ClockManager(Context context) {
        this.context = context;
    }

    public String getCurrentClock() {
        return Settings.Secure.getString(context.getContentResolver(), "lock_screen_custom_clock_face");
    }
}
