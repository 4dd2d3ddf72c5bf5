package com.android.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import colorpicker.ColorSwatchDrawable;

/**
 * The colour picker's content: the colour field, a preview swatch and the hex input. A touch on
 * the field and a typed hex colour both change the colour that the picker hands back.
 */
public class ColorPickerLayout extends LinearLayout {
    public final ColorPickerView colorPickerView;
    public boolean hexInputEnabled = true;
    public final EditText hexInput;
    public int currentColor;
    public final ColorSwatchDrawable previewDrawable = new ColorSwatchDrawable();

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        colorPickerView = newColorView(context);
        hexInput = new EditText(context);
        View preview = new View(context);
        preview.setBackground(previewDrawable);
        addView(colorPickerView, LayoutParams.MATCH_PARENT, 200);
        addView(preview, LayoutParams.MATCH_PARENT, 40);
        addView(hexInput);
        colorPickerView.listener = color -> {
            show(color);
            updateHexText(color);
        };
        hexInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                try {
                    int color = Color.parseColor(text.toString());
                    if (color != currentColor) {
                        colorPickerView.setColor(color, false);
                        show(color);
                    }
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    // Not a colour yet, or empty: the colour stays until the text is one.
                }
            }
        });
    }

    protected ColorPickerView newColorView(Context context) {
        return new ColorPickerView(context);
    }

    /** The colour that OK hands back, shown in the preview swatch. */
    void show(int color) {
        currentColor = color;
        previewDrawable.color = color;
        previewDrawable.paint.setColor(color);
        previewDrawable.invalidateSelf();
    }

    public void updateHexText(int color) {
        hexInput.setText(colorPickerView.alphaSliderEnabled ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF));
    }
}
