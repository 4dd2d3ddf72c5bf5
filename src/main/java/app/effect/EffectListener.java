package app.effect;

import app.core.ScoreInput;

/** Gives the effect's value for a hue. */
public interface EffectListener {
    double lookup(ScoreInput input);
}
