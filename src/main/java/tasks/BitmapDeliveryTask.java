/*
 * Hands a bitmap to its receiver, first cut to the given bounds when bounds are set.
 */
package tasks;

import android.graphics.Bitmap;
import android.graphics.Rect;

import asset.BitmapReceiver;
import asset.BitmapDelivery;
import pellanor.TaggedCallback;

/** Crops a decoded bitmap to its bounds, when there are any, and delivers it. */
public final class BitmapDeliveryTask implements Runnable {
    private final BitmapReceiver receiver;
    private final Bitmap bitmap;
    private final Rect bounds;

    public BitmapDeliveryTask(TaggedCallback callback, BitmapReceiver receiver, Bitmap bitmap, Rect bounds, int kind) {
        this.receiver = receiver;
        this.bitmap = bitmap;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        // The copy starts at bounds.left, bounds.top and takes the rect's width and height, so
        // bounds (10, 20, 110, 70) give a 100 by 50 bitmap. Bounds must lie inside the bitmap.
        Bitmap result = bounds == null ? bitmap : Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
        BitmapDelivery.deliverBitmap(receiver, result);
    }
}
