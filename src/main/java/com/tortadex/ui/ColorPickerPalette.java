package com.tortadex.ui;

import android.content.Context;
import android.view.View;

import app.ui.click.ClickDispatcher;
import effectcolor.EffectColorPickerFragment;

/** The swatch of a colour setting; a click opens the colour picker (ClickDispatcher case 12). */
public class ColorPickerPalette extends View {
    public final EffectColorPickerFragment pickerDialog;

    public ColorPickerPalette(Context context, EffectColorPickerFragment pickerDialog) {
        super(context);
        this.pickerDialog = pickerDialog;
        setBackgroundColor(pickerDialog.selectedColor);
        setOnClickListener(new ClickDispatcher(this, 12));
    }
}
