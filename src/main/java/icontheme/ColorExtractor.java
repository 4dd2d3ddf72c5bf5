package icontheme;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * An icon's colours, for picking its back.
 */
public final class ColorExtractor {
    /** What dominantColor gives for an icon with no colour it can tell. */
    static final int NONE = 0xFF123456;

    public static int dominantColor(Bitmap icon) {
        return Palette.from(icon).generate().getDominantColor(NONE);
    }

    /** The average colour of the icon's opaque pixels. */
    public static int secondaryColor(Bitmap icon) {
        return (int) IconStyler.sampleHsv(icon)[3];
    }
}
