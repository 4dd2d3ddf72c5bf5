package app.snapshot;

import android.graphics.Bitmap;
import android.view.View;

import app.adapters.WrapperDelegate;

/** A view's picture, drawn on its own thread and handed to the thread that waits for it. */
public final class ViewSnapshot {
    /** Waits for the view to draw itself; null when it has no size. Not on the view's thread. */
    public static Bitmap take(View view) throws InterruptedException {
        WrapperDelegate target = new WrapperDelegate(18);
        SignalGate gate = new SignalGate();
        synchronized (gate) {
            gate.waiting = true;
            view.post(new DrawingCacheTask(view, target, gate));
            while (!gate.signalled) {
                gate.wait(100);
            }
        }
        return target.bitmap;
    }
}
