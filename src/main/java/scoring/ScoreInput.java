package scoring;

/** A colour's hue, to rotate. */
public class ScoreInput {
    public float value;
}
