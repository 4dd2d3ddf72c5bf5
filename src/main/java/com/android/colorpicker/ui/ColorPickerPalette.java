package com.android.colorpicker.ui;

import android.content.Context;
import android.view.View;

import app.ui.click.ClickDispatcher;
import colorpicker.ColorPickerFragment;

/** The swatch of a colour setting; a click opens the colour picker (ClickDispatcher case 7). */
public class ColorPickerPalette extends View {
    public final ColorPickerFragment pickerDialog;

    public ColorPickerPalette(Context context, ColorPickerFragment pickerDialog) {
        super(context);
        this.pickerDialog = pickerDialog;
        setBackgroundColor(pickerDialog.selectedColor);
        setOnClickListener(new ClickDispatcher(this, 7));
    }
}
