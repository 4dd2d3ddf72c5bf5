package options;

/**
 * An option with a title, which tells options apart.
 */
public class ColorOption {
    public final String title;

    public ColorOption(String title) {
        this.title = title;
    }
}
