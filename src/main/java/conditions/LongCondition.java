package conditions;

/**
 * A test on a long value.
 */
public interface LongCondition {
    boolean test(long value);
}
