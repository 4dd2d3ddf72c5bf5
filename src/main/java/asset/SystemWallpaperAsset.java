package asset;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** The system's wallpaper as an image asset, cut to a part of the display. */
public class SystemWallpaperAsset {
    public final Context context;

    public SystemWallpaperAsset(Context context) {
        this.context = context;
    }

    public Point displaySize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
