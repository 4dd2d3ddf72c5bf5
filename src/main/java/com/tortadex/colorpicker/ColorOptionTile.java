package com.tortadex.colorpicker;

/** Told the colour the user picked. */
public interface ColorOptionTile {
    void onColorSelected(int color);
}
