/*
 * Checks when a CleanableSegment removes itself, using a subclass with two slots and an empty slot
 * cleanup. The segments are linked into a chain by setting the next and prev links through the
 * shared updaters. A segment counts as fully cleaned after one incrementCleaned call per slot, and
 * it then splices itself out of the chain. Removal waits in two cases: while the segment is the
 * tail, and while pointers are still held, in which case the last releasePointer removes it. The
 * last two tests check that a CLOSED next link reads as no successor, and check the text forms of
 * markers, nodes and Symbol.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.android.billingclient.api.t_2;

import coroutinecontext.CoroutineContext;

public class CleanableSegmentTest {

    static final class TwoSlotSegment extends CleanableSegment {
        TwoSlotSegment(long id, CleanableSegment prev, int pointers) {
            super(id, prev, pointers);
        }

        @Override
        public int getSize() {
            // Two slots, so two incrementCleaned calls make a segment fully cleaned.
            return 2;
        }

        @Override
        public void cleanupSlot(int i, CoroutineContext context) {
        }
    }

    static final class Identity extends BaseNode {
        @Override
        public Object apply(Object obj) {
            return obj;
        }
    }

    private static TwoSlotSegment[] chain(int count, int pointers) {
        TwoSlotSegment[] segments = new TwoSlotSegment[count];
        for (int i = 0; i < count; i++) {
            // Each segment's id is its index and its prev is the segment before it; next is set
            // afterwards through the updater, so the chain is linked both ways.
            segments[i] = new TwoSlotSegment(i, i == 0 ? null : segments[i - 1], pointers);
            if (i > 0) {
                LinkedNode.nextUpdater.set(segments[i - 1], segments[i]);
            }
        }
        return segments;
    }

    @Test
    public void fullyCleanedSegmentUnlinksItselfButTheTailStays() {
        TwoSlotSegment[] s = chain(3, 0);
        s[1].incrementCleaned();
        assertFalse(s[1].isRemoved());
        assertSame(s[1], s[0].getNext());
        s[1].incrementCleaned();
        // The second call fully cleans the middle segment, which splices itself out: s[0] now
        // points forward to s[2], and s[2] points back to s[0].
        assertTrue(s[1].isRemoved());
        assertSame(s[2], s[0].getNext());
        assertSame(s[0], LinkedNode.prevUpdater.get(s[2]));

        // The tail stays linked even after both of its slots are cleaned.
        s[2].incrementCleaned();
        s[2].incrementCleaned();
        assertFalse(s[2].isRemoved());
    }

    @Test
    public void pointersKeepACleanedSegmentAlive() {
        // The chain is built with one pointer already held. The count goes from 1 to 2 on
        // tryAcquirePointer, back to 1 (returning false) and then to 0 (returning true). Only the
        // drop to zero removes the segment, and a removed segment refuses new pointers.
        TwoSlotSegment[] s = chain(2, 1);
        s[0].incrementCleaned();
        s[0].incrementCleaned();
        assertFalse(s[0].isRemoved());
        assertTrue(s[0].tryAcquirePointer());
        assertFalse(s[0].releasePointer());
        assertTrue(s[0].releasePointer());
        assertTrue(s[0].isRemoved());
        assertFalse(s[0].tryAcquirePointer());
    }

    @Test
    public void closedNextReadsAsNoSuccessor() {
        TwoSlotSegment[] s = chain(1, 0);
        LinkedNode.nextUpdater.set(s[0], SegmentListMarkers.CLOSED);
        assertNull(s[0].getNext());
        s[0].clearPrev();
        assertEquals("<CLOSED>", SegmentListMarkers.CLOSED.toString());
    }

    @Test
    public void nodeNamesItsClassAndAddress() {
        BaseNode node = new Identity();
        assertEquals("Identity@" + Integer.toHexString(System.identityHashCode(node)), node.toString());
        assertEquals("<REMOVE_FROZEN>", ConcurrentQueueCore.removeFrozen.toString());
        t_2 source = new t_2();
        source.a = "purchase";
        Symbol fromSource = new Symbol(source);
        assertEquals("purchase", fromSource.name);
        assertEquals(Symbol.class.getName() + "@" + Integer.toHexString(fromSource.hashCode()), fromSource.toString());
    }
}
