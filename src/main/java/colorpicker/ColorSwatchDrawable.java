/*
 * Fills its bounds with paint; callers set the paint's colour as well as color, because draw reads
 * only paint.
 */
package colorpicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A swatch filled with one colour. */
public class ColorSwatchDrawable extends Drawable {
    public int color;
    public final Paint paint = new Paint();

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the colour may carry alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
