package com.tortadex.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

/** The effect picker's content: the colour picker's, with the effect picker's colour field. */
public class ColorPickerLayout extends com.android.colorpicker.ColorPickerLayout {
    public final ColorPickerView colorPickerView;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorPickerView = (ColorPickerView) super.colorPickerView;
    }

    @Override
    protected com.android.colorpicker.ColorPickerView newColorView(Context context) {
        return new ColorPickerView(context);
    }
}
