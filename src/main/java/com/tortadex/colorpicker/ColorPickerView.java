package com.tortadex.colorpicker;

import android.content.Context;

/** The effect picker's colour field. */
public class ColorPickerView extends com.android.colorpicker.ColorPickerView {
    public ColorPickerView(Context context) {
        super(context);
    }
}
