package transform;

/**
 * How far an image is scaled down when decoded: STANDARD keeps at least the asked size.
 */
public class ScaleStrategy {
    public static final ScaleStrategy STANDARD = new ScaleStrategy();
}
