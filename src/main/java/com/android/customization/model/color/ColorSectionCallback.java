package com.android.customization.model.color;

/**
 * What the colour section is told about, by way of its controller.
 */
public class ColorSectionCallback {
    public final Object controller;

    public ColorSectionCallback(ColorSectionController controller) {
        this.controller = controller;
    }
}
