/*
 * Bounded ring-buffer queue of power-of-two capacity whose head, tail, frozen flag and closed flag
 * all live in one CAS-updated long. A producer first reserves a tail index by CAS and then writes
 * the slot; a consumer reads the head slot and moves the head by CAS. Freezing through grow stops
 * both sides on this core. grow copies the live range into a core twice as large, filling reserved
 * but unwritten slots with Placeholder objects, and publishes that copy through _next. Every
 * caller of grow gets the one published successor. singleConsumer changes how a null slot and a
 * failed head CAS are handled.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// The state packs the head index (bits 0-29), the tail index (bits 30-59),
// the frozen flag (bit 60) and the closed flag (bit 61).
public final class ConcurrentQueueCore {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentQueueCore.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(ConcurrentQueueCore.class, "_state");
    public static final Symbol removeFrozen = new Symbol("REMOVE_FROZEN");
    public final int capacity;
    public final int mask;
    public final boolean singleConsumer;
    public final AtomicReferenceArray array;
    private volatile Object _next = null;
    private volatile long _state = 0;

    public ConcurrentQueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        int mask = capacity - 1;
        this.mask = mask;
        this.array = new AtomicReferenceArray(capacity);
        // mask must fit the 30-bit index field, and a zero capacity & mask requires a power of
        // two; e.g. 8 passes, while 6 fails because 6 & 5 = 4.
        if (mask > 1073741823) {
            throw new IllegalStateException("Check failed.");
        } else if ((mask & capacity) != 0) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final int addLast(Object obj) {
        while (true) {
            long state = stateUpdater.get(this);
            // When frozen or closed, the result is 2 if the closed bit is set and 1 otherwise; 0
            // means the element was added.
            if ((state & 3458764513820540928L) != 0) {
                return (state & 2305843009213693952L) != 0 ? 2 : 1;
            }
            int head = (int) (1073741823 & state);
            int tail = (int) ((state & 1152921503533105152L) >> 30);
            int mask = this.mask;
            // One spare slot is kept past the tail: with capacity 8, head 0 and tail 6, (6+2)&7 =
            // 0 matches the head, so at most capacity-2 elements are held.
            if (((tail + 2) & mask) == (head & mask)) {
                return 1;
            }
            AtomicReferenceArray slots = this.array;
            // With several consumers, the tail slot can still hold an element whose head move is
            // done but whose null write is pending. A core of at least 1024 slots that is at most
            // half full spins for it; otherwise the call reports full.
            if (!this.singleConsumer && slots.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity >= 1024 && ((tail - head) & 1073741823) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }
            // Only the tail field changes, so any concurrent head move, freeze or close fails the
            // CAS and the loop rereads. The slot is written after this point, which is why
            // consumers can find null inside the range.
            if (stateUpdater.compareAndSet(this, state, (state & -1152921503533105153L) | (((long) ((tail + 1) & 1073741823)) << 30))) {
                slots.set(tail & mask, obj);
                ConcurrentQueueCore core = this;
                // If the queue got frozen meanwhile, put the element into the grown copies as well.
                while ((stateUpdater.get(core) & 1152921504606846976L) != 0) {
                    core = core.grow();
                    AtomicReferenceArray nextArray = core.array;
                    int index = core.mask & tail;
                    Object current = nextArray.get(index);
                    // Stop once the copy holds anything other than this index's Placeholder, since
                    // grow then copied the real element already.
                    if (!(current instanceof Placeholder) || ((Placeholder) current).index != tail) {
                        break;
                    }
                    nextArray.set(index, obj);
                }
                return 0;
            }
        }
    }

    public final boolean close() {
        while (true) {
            long state = stateUpdater.get(this);
            // An already closed core reports success; a frozen core is never marked closed and
            // returns false.
            if ((state & 2305843009213693952L) != 0) {
                return true;
            }
            if ((1152921504606846976L & state) != 0) {
                return false;
            }
            if (stateUpdater.compareAndSet(this, state, 2305843009213693952L | state)) {
                return true;
            }
        }
    }

    public final ConcurrentQueueCore grow() {
        long state;
        while (true) {
            state = stateUpdater.get(this);
            // Once the frozen bit is set, addLast, close and removeFirst leave the state alone, so
            // the head and tail read here stay valid for the copy.
            if ((state & 1152921504606846976L) == 0) {
                if (stateUpdater.compareAndSet(this, state, state | 1152921504606846976L)) {
                    break;
                }
            } else {
                break;
            }
        }
        ConcurrentQueueCore grown = null;
        while (true) {
            ConcurrentQueueCore next = (ConcurrentQueueCore) nextUpdater.get(this);
            if (next != null) {
                return next;
            }
            if (grown == null) {
                // The copy is allocated once and reused if the publish loop comes round again.
                grown = new ConcurrentQueueCore(this.capacity * 2, this.singleConsumer);
            }
            int head = (int) (1073741823 & state);
            int tail = (int) ((1152921503533105152L & state) >> 30);
            // Each index from head up to tail keeps its absolute number in the copy; e.g. capacity
            // 8 with head 6 and tail 9 copies indices 6, 7 and 8 to slots 6, 7 and 8 of the
            // 16-slot copy.
            while (true) {
                int mask = this.mask;
                int index = head & mask;
                int tailIndex = mask & tail;
                if (index == tailIndex) {
                    break;
                }
                Object obj = this.array.get(index);
                if (obj == null) {
                    // A reserved but unwritten slot becomes a Placeholder tagged with its absolute
                    // index; addLast later replaces it, and removeFirst treats it as empty.
                    obj = new Placeholder(head);
                }
                grown.array.set(grown.mask & head, obj);
                head++;
            }
            // The copy inherits head, tail and the closed bit, with the frozen bit cleared.
            stateUpdater.set(grown, -1152921504606846977L & state);
            // The spin ends when this thread publishes its copy or sees another thread's copy; the
            // outer loop then returns whichever copy was published.
            do {
            } while (!nextUpdater.compareAndSet(this, null, grown) && nextUpdater.get(this) == null);
        }
    }

    public final Object removeFirst() {
        while (true) {
            long state = stateUpdater.get(this);
            // A frozen core returns the removeFrozen symbol instead of an element, which keeps it
            // distinct from the null that means empty.
            if ((state & 1152921504606846976L) != 0) {
                return removeFrozen;
            }
            int head = (int) (1073741823 & state);
            int mask = this.mask;
            int index = head & mask;
            if ((((int) ((1152921503533105152L & state) >> 30)) & mask) == index) {
                return null;
            }
            AtomicReferenceArray slots = this.array;
            Object obj = slots.get(index);
            // A null slot inside the range is reserved but not yet written: a single consumer
            // reports empty, while several consumers loop and retry.
            if (obj == null) {
                if (this.singleConsumer) {
                    return null;
                }
            } else if (obj instanceof Placeholder) {
                return null;
            } else {
                long newHead = (long) ((head + 1) & 1073741823);
                if (stateUpdater.compareAndSet(this, state, (-1073741824 & state) | newHead)) {
                    // The slot is cleared only after the head CAS, which is the window addLast
                    // waits on with several consumers.
                    slots.set(index, null);
                    return obj;
                } else if (this.singleConsumer) {
                    // Move the head forward in this core, or in the copy it was frozen into.
                    ConcurrentQueueCore core = this;
                    // With one consumer, the CAS can fail only because another thread changed the
                    // tail, the frozen bit or the closed bit. The head is still this consumer's to
                    // advance with the same newHead, here or in the grown copy.
                    while (true) {
                        long coreState = stateUpdater.get(core);
                        int coreHead = (int) (1073741823 & coreState);
                        if ((1152921504606846976L & coreState) != 0) {
                            core = core.grow();
                        } else {
                            if (!stateUpdater.compareAndSet(core, coreState, (coreState & -1073741824) | newHead)) {
                                continue;
                            }
                            core.array.set(core.mask & coreHead, null);
                            core = null;
                        }
                        if (core == null) {
                            return obj;
                        }
                    }
                }
            }
        }
    }
}
