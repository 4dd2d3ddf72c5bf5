package loading;

import android.graphics.Bitmap;

/**
 * Told when a bitmap load ends; the bitmap is null when it failed.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
