package app.core;

/** A colour's hue, in degrees, to look up in a table. */
public class ScoreInput {
    public float value;
}
