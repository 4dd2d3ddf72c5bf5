// Stand-in for the D8 desugared library's Map helper (not served by any registry here): the
// platform's own Map.merge does the work.
package j$.util;

import java.util.Map;
import java.util.function.BiFunction;

public final class Map$_EL {
    public static Object merge(Map map, Object key, Object value, BiFunction function) {
        return map.merge(key, value, function);
    }
}
