/*
 * Defers one action on a stored target until a handler runs it.
 */
package androidx.activity;

import com.android.wallpaper.module.PressAndHoldTouchListener;

/**
 * A posted step; kind 6 fires a pending press-and-hold.
 */
public final class LongPressRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public LongPressRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing; kind 6 needs a PressAndHoldTouchListener target or the cast
        // throws.
        if (kind == 6) {
            ((PressAndHoldTouchListener) target).performLongPress();
        }
    }
}
