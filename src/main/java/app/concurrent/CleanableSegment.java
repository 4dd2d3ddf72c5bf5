/*
 * A linked segment keeps two counts in one atomic int: how many of its slots are cleaned and how
 * many pointers refer to it. It counts as removed once the whole int equals getSize(), which means
 * every slot is cleaned and no pointer is held, and it also has a successor. A segment without a
 * next node is therefore never removed. Pointers are taken with tryAcquirePointer and given back
 * with releasePointer.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import coroutinecontext.CoroutineContext;
import coroutines.CompletionMarker;

// The low 16 bits of cleanedAndPointers count cleaned slots, the bits above count pointers.
public abstract class CleanableSegment extends LinkedNode implements CompletionMarker {
    public static final AtomicIntegerFieldUpdater cleanedUpdater = AtomicIntegerFieldUpdater.newUpdater(CleanableSegment.class, "cleanedAndPointers");
    public final long id;
    private volatile int cleanedAndPointers;

    public CleanableSegment(long id, CleanableSegment prev, int pointers) {
        super(prev);
        this.id = id;
        // The pointer count starts in the upper bits; for example, 2 pointers store 2 << 16 =
        // 131072 with no cleaned slots.
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract int getSize();

    @Override
    public final boolean isRemoved() {
        return cleanedUpdater.get(this) == getSize() && getNext() != null;
    }

    public abstract void cleanupSlot(int i, CoroutineContext context);

    public final boolean releasePointer() {
        // Subtracting 65536 drops one pointer; true reports that this release left the segment in
        // the removed state.
        return cleanedUpdater.addAndGet(this, -65536) == getSize() && getNext() != null;
    }

    public final void incrementCleaned() {
        // The whole int, not just the low bits, must equal getSize(), so remove() runs only when
        // no pointer is still held.
        if (cleanedUpdater.incrementAndGet(this) == getSize()) {
            remove();
        }
    }

    /**
     * The CAS adds one pointer but refuses once the segment is removed, so no new reference can
     * reach a removed segment.
     */
    public final boolean tryAcquirePointer() {
        AtomicIntegerFieldUpdater updater;
        int current;
        do {
            updater = cleanedUpdater;
            current = updater.get(this);
            if (current == getSize() && getNext() != null) {
                return false;
            }
        } while (!updater.compareAndSet(this, current, current + 65536));
        return true;
    }
}
