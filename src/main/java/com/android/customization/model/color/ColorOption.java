package com.android.customization.model.color;

import android.view.View;

import manager.OptionManager;
import style.OptionStyle;

/**
 * A colour choice of the colour section, shown as a tile.
 */
public abstract class ColorOption extends options.ColorOption {
    public final OptionStyle style;

    protected ColorOption(String title, OptionStyle style) {
        super(title);
        this.style = style;
    }

    /** Whether the option is the one in use. */
    public abstract boolean isActive(OptionManager optionManager);

    /** Shows the option's colours on its tile. */
    public abstract void bindThumbnailTile(View view);
}
