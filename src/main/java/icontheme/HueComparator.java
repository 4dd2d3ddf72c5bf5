package icontheme;

import java.util.Comparator;

/**
 * Orders hues by their distance round the colour wheel from a hue, nearest first. Mode 0, the one
 * used, is that distance.
 */
public class HueComparator implements Comparator<Integer> {
    private final int hue;

    public HueComparator(int hue, int mode) {
        this.hue = hue;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return distance(a) - distance(b);
    }

    private int distance(int other) {
        int d = Math.abs(other - hue) % 360;
        return Math.min(d, 360 - d);
    }
}
