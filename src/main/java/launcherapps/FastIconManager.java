/*
 * Returns the icon of the activity that an intent names, read through
 * PackageManager.getActivityIcon and drawn into a bitmap.
 */
package launcherapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;

import com.midelor.compat.UserHandleCompat;

import graphics.svg.IconBitmapUtils;

/**
 * The activity's own icon, adaptive ones included (Android 8 and later).
 */
public class FastIconManager extends IconManager {

    public FastIconManager(Context context) {
        super(context);
    }

    @Override
    public Icon resolve(Intent intent, UserHandleCompat user) {
        try {
            return Icon.createWithBitmap(IconBitmapUtils.drawableToBitmap(context,
                    context.getPackageManager().getActivityIcon(intent)));
        } catch (PackageManager.NameNotFoundException e) {
            // getActivityIcon throws NameNotFoundException when no activity matches the intent;
            // returning null reports that case as IconManager.resolve documents.
            return null;
        }
    }
}
