package shapes;

/**
 * How an icon is laid into its shape: its scale, its two main colours, the shape, the border
 * colour, its alpha and flags.
 */
public class ShapeLayer {
    public float scale;
    public int primaryColor;
    public int secondaryColor;
    public final ShapeDescriptor shape;
    public int border;
    public float alpha = 1.0f;
    public int flags;

    public ShapeLayer(float scale, int primaryColor, int secondaryColor, ShapeDescriptor shape, int border) {
        this.scale = scale;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.shape = shape;
        this.border = border;
    }
}
