package preview;

/**
 * Hands a wallpaper's colours to the preview that asked for them.
 */
public class ColorCallback {
    public final Object host;

    public ColorCallback(Object host) {
        this.host = host;
    }
}
