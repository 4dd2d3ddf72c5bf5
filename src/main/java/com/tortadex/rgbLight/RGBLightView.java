/*
 * Draws a rectangular ring along the view's edges, with its colour sweeping around the centre
 * through a list of colours. Callers set the colours on the inner `Renderer`, which copies them
 * and asks the view to redraw. `onDraw` then passes the canvas and current size to the renderer.
 */
package com.tortadex.rgbLight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;

/** Shows the RGB light: a ring of its colours, drawn by its renderer. */
public class RGBLightView extends View {
    private final Renderer renderer = new Renderer();

    public RGBLightView(Context context) {
        super(context);
    }

    public Renderer getRenderer() {
        return renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth(), getHeight());
    }

    /** Draws the ring with the colours it was given. */
    public final class Renderer {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int[] colors;

        public void setColors(int[] colors) {
            // The copy keeps later changes to the caller's array from reaching the ring until
            // `setColors` is called again.
            this.colors = colors.clone();
            invalidate();
        }

        void draw(Canvas canvas, int width, int height) {
            // `SweepGradient` needs at least two colours, and a zero size has nothing to draw, so
            // these cases return without drawing.
            if (colors == null || colors.length < 2 || width == 0 || height == 0) {
                return;
            }
            // The stroke is a twentieth of the shorter side; for example, 1080 by 1920 gives 54
            // px.
            float stroke = Math.min(width, height) / 20f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setShader(new SweepGradient(width / 2f, height / 2f, colors, null));
            // Inset by half the stroke because a stroke is centred on the rectangle's edge; with
            // 54 px it runs from 27 to width minus 27, keeping the whole stroke inside the view.
            canvas.drawRect(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2, paint);
        }
    }
}
