package asset;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** Hands decoded bitmaps to their receivers on the main thread. */
public final class BitmapDelivery {
    public static void deliverBitmap(BitmapReceiver receiver, Bitmap bitmap) {
        if (receiver != null) {
            new Handler(Looper.getMainLooper()).post(() -> receiver.onBitmapDecoded(bitmap));
        }
    }
}
