package imageloader;

import android.graphics.Bitmap;

/**
 * Takes a picture that ImageRequestManager loaded, on the main thread.
 */
public interface ImageTarget {
    void onBitmapLoaded(Bitmap bitmap);
}
