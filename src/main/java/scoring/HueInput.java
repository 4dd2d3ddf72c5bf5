package scoring;

/** A colour's hue, to rotate. */
public class HueInput {
    public float value;
}
