package icontheme;

import java.util.List;

/**
 * List helpers of the icon styler.
 */
public final class ListUtils {

    public static void addAll(int a, int b, int c, int d, List<Integer> list) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
