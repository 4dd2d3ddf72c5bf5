package com.android.customization.model.color;

/** A colour taken from the apps' icons ("color_icons"). */
public class ColorBundleOption extends ColorCustomOption {
    public ColorBundleOption(String title, int color, int index) {
        super(title, "color_icons", color, index);
    }
}
