package clock;

import android.content.Context;

import com.welrovan.os14.widget.clock.ClockSettingActivity;

import faces.ClockFace;

/** Which clock face is applied: the clock widget's style ("clock_style", a face's id is its place). */
public class ClockManager {
    private final Context context;

    public ClockManager(Context context) {
        this.context = context;
    }

    public String getCurrentClock() {
        return String.valueOf(context.getSharedPreferences(ClockSettingActivity.PREFS, Context.MODE_PRIVATE).getInt("clock_style", 0));
    }

    public void apply(ClockFace face) {
        context.getSharedPreferences(ClockSettingActivity.PREFS, Context.MODE_PRIVATE).edit().putInt("clock_style", Integer.parseInt(face.id)).apply();
    }
}
