package icontheme;

import android.graphics.Bitmap;

/**
 * The styled icon that WidgetTask kind 1 hands back.
 */
public class IconResult {
    public Bitmap bitmap;
}
