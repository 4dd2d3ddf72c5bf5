package transform;

/**
 * Scales an image to fit inside the asked size.
 */
public class ScaleTransformation {
}
