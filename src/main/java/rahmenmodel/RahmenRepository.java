package rahmenmodel;

import android.content.Context;

/**
 * The frame each frame widget shows, kept as "rahmen_<id>" in "rahmen_pref".
 */
public class RahmenRepository {
    private final Context context;

    public RahmenRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The widget's frame, or null when it has none. */
    public RahmenItem findItem(int rahmenId) {
        String name = context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).getString("rahmen_" + rahmenId, null);
        return name == null ? null : new RahmenItem(name);
    }
}
