package factory;

import java.util.Arrays;
import java.util.List;

/** A fixed list of the given entries. */
public final class OptionsFactory {
    public static List mapOf(Object... entries) {
        return Arrays.asList(entries);
    }
}
