package device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device's system version and whether the eye protection layer needs the overlay permission
 * (where there is no app night mode).
 */
public class VersionUtils {
    public static boolean needsPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S;

    /** The vendor UI's version code ("ro.miui.ui.version.code"), 0 where there is none. */
    public static int getVersionCode() {
        try {
            String code = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.miui.ui.version.code");
            return Integer.parseInt(code);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isPermissionGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
