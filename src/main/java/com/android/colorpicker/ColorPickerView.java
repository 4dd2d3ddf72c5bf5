package com.android.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.tortadex.colorpicker.ColorChangeListener;

/**
 * The colour field of the picker, which a touch picks from; the alpha pattern is cached until the
 * alpha mode changes.
 */
public class ColorPickerView extends View {
    public boolean alphaSliderEnabled;
    public Bitmap alphaPatternBitmap;
    public Shader alphaShader;
    public Rect alphaRect;
    int color = 0xFFFFFFFF;
    /** Told of each colour that a touch picks. */
    public ColorChangeListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color, boolean notify) {
        this.color = color;
        invalidate();
        if (notify && listener != null) {
            listener.onColorChanged(color);
        }
    }

    /** A touch picks the hue across the field and the brightness down it; the alpha stays. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(1, event.getX() / Math.max(1, getWidth())));
        float y = Math.max(0, Math.min(1, event.getY() / Math.max(1, getHeight())));
        setColor(Color.HSVToColor(Color.alpha(color), new float[]{360 * x, 1, 1 - y}), true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color);
    }
}
