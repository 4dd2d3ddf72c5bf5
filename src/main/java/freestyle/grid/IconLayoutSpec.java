package freestyle.grid;

/**
 * The icon sides, in dp, that the grid variants pick from: 24 to 47.
 */
public final class IconLayoutSpec {
    public static final int[] ICON_SIZES = new int[24];

    static {
        for (int i = 0; i < ICON_SIZES.length; i++) {
            ICON_SIZES[i] = 24 + i;
        }
    }
}
