/*
 * Drives a ConcurrentQueueCore on a single thread to check its result codes. addLast returns 0
 * when the element is stored, 1 when the core is full or frozen and must be grown, and 2 once the
 * core is closed. grow returns the same larger copy every time it is called; the copy carries the
 * live elements and the closed flag. After growing, the old core answers removeFirst with
 * removeFrozen. The capacity passed to the constructor must be a power of two.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConcurrentQueueCoreTest {

    @Test
    public void addsAndRemovesInOrderUntilFull() {
        ConcurrentQueueCore core = new ConcurrentQueueCore(8, true);
        for (int i = 0; i < 6; i++) {
            assertEquals(0, core.addLast(i));
        }
        // One slot stays empty: the seventh element asks for a grown core.
        assertEquals(1, core.addLast(6));
        for (int i = 0; i < 6; i++) {
            assertEquals(i, core.removeFirst());
        }
        assertNull(core.removeFirst());
    }

    @Test
    public void growCopiesTheLiveRangeAndFreezesTheOldCore() {
        // Capacity 4 with "a" removed before growing, so the copy holds only b and c and has
        // double the capacity, 8.
        ConcurrentQueueCore core = new ConcurrentQueueCore(4, false);
        core.addLast("a");
        core.addLast("b");
        assertEquals("a", core.removeFirst());
        core.addLast("c");
        ConcurrentQueueCore next = core.grow();
        assertEquals(8, next.capacity);
        assertSame(next, core.grow());
        assertSame(ConcurrentQueueCore.removeFrozen, core.removeFirst());
        assertEquals(1, core.addLast("d"));
        assertEquals(0, next.addLast("d"));
        assertEquals("b", next.removeFirst());
        assertEquals("c", next.removeFirst());
        assertEquals("d", next.removeFirst());
        assertNull(next.removeFirst());
    }

    @Test
    public void closeRefusesNewElementsAndFailsOnceFrozen() {
        ConcurrentQueueCore core = new ConcurrentQueueCore(8, true);
        assertTrue(core.close());
        assertTrue(core.close());
        assertEquals(2, core.addLast("x"));
        // The grown copy keeps the closed flag.
        assertEquals(2, core.grow().addLast("x"));

        ConcurrentQueueCore frozen = new ConcurrentQueueCore(8, true);
        // Growing freezes the core, after which close returns false.
        frozen.grow();
        assertFalse(frozen.close());
    }

    @Test(expected = IllegalStateException.class)
    public void capacityMustBeAPowerOfTwo() {
        new ConcurrentQueueCore(6, true);
    }
}
