package graphics.svg;

import android.os.Build;

/**
 * What the platform offers for icons and touch.
 */
public final class IconBitmapUtils {
    public static boolean isSupported = Build.VERSION.SDK_INT >= 26;
    /** Stylus buttons are reported from Android 6 on. */
    public static boolean isStylusSupported = Build.VERSION.SDK_INT >= 23;
}
