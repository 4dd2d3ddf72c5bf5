package preview;

import android.graphics.drawable.Drawable;

/**
 * An app's icon and name in a theme preview.
 */
public class AppIconInfo {
    public final Drawable icon;
    public final CharSequence label;

    public AppIconInfo(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
