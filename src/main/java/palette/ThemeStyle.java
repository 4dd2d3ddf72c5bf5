package palette;

/**
 * The styles that the colours of a theme are made in; the colour icon style saves VIBRANT.
 */
public enum ThemeStyle {
    VIBRANT
}
