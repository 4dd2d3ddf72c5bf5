/*
 * Lets the snapshot task mark its work done and wake a thread blocked on this object. signal spins
 * until it wins a compare-and-set on the callback's reference, sets signalled, and calls notify
 * only if a waiter has set waiting.
 */
package app.snapshot;

import pellanor.TaggedCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class SignalGate {

    public boolean waiting = false;
    public boolean signalled = false;
    public final TaggedCallback callback = new TaggedCallback(15);

    public final void signal() {
        TaggedCallback taggedCallback = this.callback;
        // spin until the callback is installed as owner
        while (!((AtomicReference) taggedCallback.value).compareAndSet(null, taggedCallback)) {
        }
        try {
            this.signalled = true;
            if (this.waiting) {
                synchronized (this) {
                    notify();
                }
            }
        } finally {
            this.callback.clear();
        }
    }

    public SignalGate() {
        new Throwable();
    }
}
