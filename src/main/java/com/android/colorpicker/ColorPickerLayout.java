package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import colorpicker.ColorSwatchDrawable;

/** The colour picker's content: the colour field, a preview swatch and the hex input. */
public class ColorPickerLayout extends LinearLayout {
    public final ColorPickerView colorPickerView;
    public boolean hexInputEnabled = true;
    public final EditText hexInput;
    public int currentColor;
    public final ColorSwatchDrawable previewDrawable = new ColorSwatchDrawable();

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        colorPickerView = new ColorPickerView(context);
        hexInput = new EditText(context);
        View preview = new View(context);
        preview.setBackground(previewDrawable);
        addView(colorPickerView, -1, 200);
        addView(preview, -1, 40);
        addView(hexInput);
    }

    public void updateHexText(int color) {
        hexInput.setText(colorPickerView.alphaSliderEnabled ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF));
    }
}
