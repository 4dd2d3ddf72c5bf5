package markers;

import scoring.ScoreInput;

/** Turns a colour's hue. */
public interface Headered {
    double computeAverage(ScoreInput input);
}
