package com.tortadex.colorpicker;

/** Told the colour the user picked. */
public interface ColorSelectListener {
    void onColorSelected(int color);
}
