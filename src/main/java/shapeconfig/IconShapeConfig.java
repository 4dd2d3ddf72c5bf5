package shapeconfig;

import shapes.ShapeDescriptor;

/**
 * The shapes that icons may take.
 */
public class IconShapeConfig {
    public final ShapeDescriptor[] shapes = {ShapeDescriptor.defaultShape, ShapeDescriptor.alternateShape, ShapeDescriptor.roundedSquare};
}
