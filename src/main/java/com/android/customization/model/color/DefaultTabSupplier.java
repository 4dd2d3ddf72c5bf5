package com.android.customization.model.color;

import java.util.function.Supplier;

/** The page the colour section opens on: the presets' page (0) while a preset is active, else 1. */
public class DefaultTabSupplier implements Supplier<Integer> {
    private final ColorSectionController controller;

    public DefaultTabSupplier(ColorSectionController controller) {
        this.controller = controller;
    }

    @Override
    public Integer get() {
        for (ColorOption option : controller.activeOptions) {
            if (controller.presetOptions.contains(option)) {
                return 0;
            }
        }
        return 1;
    }
}
