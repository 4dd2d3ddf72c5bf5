package com.android.customization.model.color;

/** A colour of the section's presets ("color_normal"). */
public class ColorPresetOption extends ColorCustomOption {
    public ColorPresetOption(String title, int color, int index) {
        super(title, "color_normal", color, index);
    }
}
