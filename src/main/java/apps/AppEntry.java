package apps;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.UserHandle;

/**
 * An installed app as a list of apps shows it: its component, user, icon, label and launch intent.
 */
public class AppEntry {
    public final ComponentName componentName;
    public final UserHandle user;
    public Bitmap icon;
    public final CharSequence label;
    public final String packageName;
    public final Intent intent;

    public AppEntry(ComponentName componentName, UserHandle user, Bitmap icon, CharSequence label) {
        this.componentName = componentName;
        this.user = user;
        this.icon = icon;
        this.label = label;
        packageName = componentName.getPackageName();
        intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(componentName);
    }
}
