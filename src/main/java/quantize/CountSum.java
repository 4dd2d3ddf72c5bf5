/*
 * Adds two boxed counts; a null argument throws NullPointerException when it is unboxed.
 */
package quantize;

import java.util.function.BiFunction;

/** Adds two counts. */
public final class CountSum implements BiFunction<Integer, Integer, Integer> {
    @Override
    public Integer apply(Integer a, Integer b) {
        return a + b;
    }
}
