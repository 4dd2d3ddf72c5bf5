package shapes;

/**
 * An icon shape: a rounded square whose corner radius is a fraction of the icon's side (0.5 a circle).
 */
public class ShapeDescriptor {
    public static final ShapeDescriptor defaultShape = new ShapeDescriptor("circle", 0.5f);
    public static final ShapeDescriptor alternateShape = new ShapeDescriptor("squircle", 0.3f);
    public static final ShapeDescriptor roundedSquare = new ShapeDescriptor("rounded_square", 0.15f);

    public final String name;
    public final float corner;

    public ShapeDescriptor(String name, float corner) {
        this.name = name;
        this.corner = corner;
    }
}
