package com.android.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

/** The colour field of the picker; the alpha pattern is cached until the alpha mode changes. */
public class ColorPickerView extends View {
    public boolean alphaSliderEnabled;
    public Bitmap alphaPatternBitmap;
    public Shader alphaShader;
    public Rect alphaRect;
    int color = 0xFFFFFFFF;

    public ColorPickerView(Context context) {
        super(context);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color, boolean notify) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color);
    }
}
