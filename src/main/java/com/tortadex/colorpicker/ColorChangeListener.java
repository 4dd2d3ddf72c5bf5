package com.tortadex.colorpicker;

/** Told the colour that was picked. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
