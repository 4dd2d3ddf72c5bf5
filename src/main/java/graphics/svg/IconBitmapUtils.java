package graphics.svg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.os14.launcher.Utilities;

/**
 * What the device offers to icons, pictures and touch, and icons as bitmaps.
 */
public final class IconBitmapUtils {
    /** Whether the AndroidX photo picker opens on this device. */
    public static final boolean photoPickerAvailable = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable();
    /** Android 8 and later: an activity's own icon, adaptive ones included (launcherapps.FastIconManager). */
    public static final boolean useFastIconManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    /** Android 5 and later: icons badged for their user's profile (launcherapps.SecondaryIconManager). */
    public static final boolean useSecondaryIconManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /** Stylus buttons are reported from Android 6 on. */
    public static boolean isStylusSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /** The drawable at the launcher's icon size; null for none. */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        return drawable == null ? null : Utilities.createIconBitmap(context, drawable);
    }

    /** Starts the activity; false when no app takes the intent or it may not be started. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
