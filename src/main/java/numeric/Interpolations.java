package numeric;

public final class Interpolations {

    /**
     * (a - b) * t + c: with b == c, the point at t between b and a.
     */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
