/*
 * Resolves an intent to the activity the package manager would pick and returns that activity's
 * icon drawn into a bitmap.
 */
package launcherapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Icon;

import com.midelor.compat.UserHandleCompat;

import graphics.svg.IconBitmapUtils;

/**
 * The icon of the activity that the package manager resolves (older Android).
 */
public class DefaultIconManager extends IconManager {

    public DefaultIconManager(Context context) {
        super(context);
    }

    @Override
    public Icon resolve(Intent intent, UserHandleCompat user) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        // Null when nothing resolves, as IconManager.resolve documents; loadIcon falls back to the
        // application icon when the activity has none of its own.
        return info == null ? null
                : Icon.createWithBitmap(IconBitmapUtils.drawableToBitmap(context, info.loadIcon(context.getPackageManager())));
    }
}
