package themebundle;

/**
 * A theme: its id, title and colour; two themes with the same colour look the same.
 */
public class ThemeBundle {
    public final String id;
    public final String title;
    public final int color;

    ThemeBundle(String id, String title, int color) {
        this.id = id;
        this.title = title;
        this.color = color;
    }

    public boolean isEquivalent(ThemeBundle other) {
        return other != null && color == other.color;
    }

    /** Collects a theme's parts, step by step. */
    public static class Builder {
        public String id;
        public String title;
        public int color;

        public ThemeBundle build() {
            return new ThemeBundle(id, title, color);
        }
    }
}
