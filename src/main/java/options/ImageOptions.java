package options;

import transform.ScaleStrategy;
import transform.ScaleTransformation;

/**
 * How an asset's image is decoded: scaled by a strategy and a transformation. Once locked it is
 * shared and changes no more.
 */
public class ImageOptions {
    public static ImageOptions sharedOptions;
    public ScaleStrategy strategy;
    public ScaleTransformation transformation;
    public boolean locked;

    public Object scaleOnly(ScaleStrategy strategy, ScaleTransformation transformation, boolean only) {
        this.strategy = strategy;
        this.transformation = transformation;
        return this;
    }

    public Object lock() {
        locked = true;
        return this;
    }
}
