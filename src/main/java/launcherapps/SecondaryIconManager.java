/*
 * Returns an activity's icon with its user's profile badge applied through getUserBadgedIcon, then
 * drawn into a bitmap.
 */
package launcherapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;

import com.midelor.compat.UserHandleCompat;

import graphics.svg.IconBitmapUtils;

/**
 * The activity's icon with the badge of its user's profile (Android 5 to 7).
 */
public class SecondaryIconManager extends IconManager {

    public SecondaryIconManager(Context context) {
        super(context);
    }

    @Override
    public Icon resolve(Intent intent, UserHandleCompat user) {
        PackageManager pm = context.getPackageManager();
        try {
            // The badge is added before the conversion so the bitmap carries it, and user.handle
            // supplies the profile, so user must not be null.
            return Icon.createWithBitmap(IconBitmapUtils.drawableToBitmap(context,
                    pm.getUserBadgedIcon(pm.getActivityIcon(intent), user.handle)));
        } catch (PackageManager.NameNotFoundException e) {
            // No matching activity gives null, as IconManager.resolve documents.
            return null;
        }
    }
}
