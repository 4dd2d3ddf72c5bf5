package launcherapps;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import com.midelor.compat.UserHandleCompat;

/**
 * Finds the icon of the activity that an intent opens for a user; one for the process, the kind
 * that the platform suits (graphics.svg.IconBitmapUtils), made on first use (WidgetTask kind 1).
 */
public abstract class IconManager {
    public static final Object lock = new Object();
    public static IconManager instance;

    final Context context;

    IconManager(Context context) {
        this.context = context;
    }

    /** The icon, or null when no activity answers the intent. */
    public abstract Icon resolve(Intent intent, UserHandleCompat user);
}
