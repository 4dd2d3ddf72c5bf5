package quantize;

/** A colour and how many pixels have it. */
public class Swatch {
    public final int color;
    public final int count;

    public Swatch(int color, int count) {
        this.color = color;
        this.count = count;
    }
}
