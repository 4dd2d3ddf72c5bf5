package com.android.customization.model.color;

/**
 * Told the colour that the user picked.
 */
public interface ColorPickListener {
    void onColorSelected(int color);
}
