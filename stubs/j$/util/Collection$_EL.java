// Stand-in for the D8 desugared library's Collection helper (not served by any registry here):
// the platform's own stream does the work.
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
    public static Stream stream(Collection collection) {
        return collection.stream();
    }
}
