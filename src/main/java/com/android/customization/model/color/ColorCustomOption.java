package com.android.customization.model.color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import manager.OptionManager;
import style.OptionStyle;

import com.welrovan.os14.launcher.R;

/**
 * A colour of the section: a preset ("color_normal"), one from the apps' icons, or one the user
 * picked ("color_custom"); it is active while it is the selected colour.
 */
public class ColorCustomOption extends ColorOptionTile {
    private final ArrayList<ColorCustomInfo> foregroundColors = new ArrayList<>();

    public ColorCustomOption(String title, String type, int color, int index) {
        super(title, colorMap(color), OptionStyle.SWATCH, index, null);
        foregroundColors.add(new ColorCustomInfo(type, color));
    }

    private static HashMap<Integer, Integer> colorMap(int color) {
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(R.id.color_preview_0, color);
        return map;
    }

    public List<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    @Override
    public boolean isActive(OptionManager optionManager) {
        return ((ColorOptionManager) optionManager).selectedColor == foregroundColors.get(0).color;
    }

    /** A colour and the kind of colour it is. */
    public static class ColorCustomInfo {
        public final String type;
        public final int color;

        ColorCustomInfo(String type, int color) {
            this.type = type;
            this.color = color;
        }
    }
}
