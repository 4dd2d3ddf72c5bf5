package asset;

import android.graphics.Bitmap;

/** Told a decoded bitmap, or null when decoding failed. */
public interface BitmapReceiver {
    void onBitmapDecoded(Bitmap bitmap);
}
