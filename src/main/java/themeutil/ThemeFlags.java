package themeutil;

import android.os.Build;

/**
 * Platform facts for the theme code.
 */
public final class ThemeFlags {
    /** Android 4.4 and later tell whether apps coming back from external storage replace others. */
    public static boolean modernPlatform = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
}
