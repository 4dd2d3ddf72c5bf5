/*
 * Renders a view into a standalone bitmap stored on the target delegate, then signals a gate so a
 * thread waiting for the snapshot can continue. Focus and pressed state are cleared first so they
 * do not show in the image. The view's drawing-cache settings are changed for the capture and put
 * back afterwards. The gate is signalled in a finally block, so a waiter is released even when the
 * capture throws.
 */
package app.snapshot;

import app.adapters.WrapperDelegate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class DrawingCacheTask implements Runnable {

    public final View view;
    public final WrapperDelegate target;
    public final SignalGate signalGate;

    public DrawingCacheTask(View view, WrapperDelegate target, SignalGate signalGate) {
        this.view = view;
        this.target = target;
        this.signalGate = signalGate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        WrapperDelegate wrapperDelegate = this.target;
        SignalGate signalGate = this.signalGate;
        try {
            view.clearFocus();
            view.setPressed(false);
            // Caching is forced on for the capture; the previous flag is kept so it can be
            // restored once the cache is destroyed.
            boolean willNotCacheDrawing = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);
            int drawingCacheBackgroundColor = view.getDrawingCacheBackgroundColor();
            // A zero background color gives a transparent cache; a cache already built with a
            // non-zero color is destroyed so that the rebuild uses the new color.
            view.setDrawingCacheBackgroundColor(0);
            if (drawingCacheBackgroundColor != 0) {
                view.destroyDrawingCache();
            }
            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();
            // When no cache is available, the view is drawn straight into an ARGB_8888 bitmap of
            // its measured size; a zero or negative dimension leaves the target bitmap null.
            if (drawingCache == null) {
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                if (measuredWidth <= 0 || measuredHeight <= 0) {
                    wrapperDelegate.bitmap = null;
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    view.draw(canvas);
                    canvas.setBitmap(null);
                    wrapperDelegate.bitmap = bitmap;
                }
            } else {
                // A separate bitmap is made from the cache because the cache is destroyed right
                // after this.
                wrapperDelegate.bitmap = Bitmap.createBitmap(drawingCache);
            }
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCacheDrawing);
            view.setDrawingCacheBackgroundColor(drawingCacheBackgroundColor);
        } finally {
            signalGate.signal();
        }
    }
}
