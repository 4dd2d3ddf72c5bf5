package app.rgb;

/** One colour of the RGB light's settings: its swatch, the settings screen and its place in the colours. */
public class ColorSlot {
    public Object preview;
    public Object activity;
    public int index;
}
