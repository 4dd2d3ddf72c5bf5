/*
 * TransformingSequence has two modes. It can wrap a sequence and map each of its elements. It can
 * also start from a ConstantSupplier seed and apply the function to each result until the function
 * returns null.
 */
package app.sequence

import org.junit.Assert.assertEquals
import org.junit.Test

class TransformingSequenceTest {

    @Test
    fun mapsEachElementOfItsSequence() {
        val doubled = TransformingSequence(sequenceOf(1, 2, 3)) { it * 2 }
        assertEquals(listOf(2, 4, 6), doubled.toList())
    }

    @Test
    fun generatesFromTheSeedUntilNull() {
        val halves = TransformingSequence<Int?, Int?>(ConstantSupplier(40)) { if (it!! > 5) it / 2 else null }
        // 40 halves to 20, 10 and then 5. 5 is not above 5, so the next step gives null and ends
        // the sequence. A second toList repeats the same run, and a null seed yields nothing.
        assertEquals(listOf(40, 20, 10, 5), halves.toList())
        assertEquals(listOf(40, 20, 10, 5), halves.toList())
        assertEquals(emptyList<Any?>(), TransformingSequence<Any?, Any?>(ConstantSupplier(null)) { it }.toList())
    }
}
