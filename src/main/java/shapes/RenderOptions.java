package shapes;

/**
 * Flags of one icon rendering; 1 fills the shape with the layer's primary colour under the icon.
 */
public class RenderOptions {
    public final int flags;

    public RenderOptions(int flags) {
        this.flags = flags;
    }
}
