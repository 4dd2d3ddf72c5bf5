package bitmapcache;

import android.graphics.Bitmap;

/**
 * Takes a bitmap that BitmapLoader loaded, on the main thread; null when none could be had.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
