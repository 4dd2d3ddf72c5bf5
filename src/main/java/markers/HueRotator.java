package markers;

import scoring.HueInput;

/** Turns a colour's hue. */
public interface HueRotator {
    double rotateHue(HueInput input);
}
