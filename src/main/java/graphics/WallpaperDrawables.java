package graphics;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

/** Reads the wallpapers as drawables. */
public final class WallpaperDrawables {
    /** The lock screen's wallpaper, or null when the platform cannot give it. */
    public static Drawable getSecondaryDrawable(WallpaperManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return null;
        }
        return manager.getDrawable(WallpaperManager.FLAG_LOCK);
    }
}
