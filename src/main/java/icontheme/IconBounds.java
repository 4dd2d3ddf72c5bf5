package icontheme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Measures the drawn part of icons and masks.
 */
public class IconBounds {
    private static final IconBounds INSTANCE = new IconBounds();

    public static IconBounds getInstance(Context context) {
        return INSTANCE;
    }

    /** [0]: the bounds of the bitmap's pixels that are not fully transparent (empty when none is). */
    public Rect[] findBounds(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Rect bounds = new Rect();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (pixels[y * w + x] >>> 24 != 0) {
                    bounds.union(x, y, x + 1, y + 1);
                }
            }
        }
        return new Rect[]{bounds};
    }
}
