package com.bumptech.glide;

import android.content.Context;

import java.util.List;

import kotlin.Pair;

/** Hue rotation from a table of (hue, rotation) steps; the colour section's count; Glide's memory. */
public final class ColorHelper {
    /**
     * The step whose hue range holds sourceHue gives the rotation; a hue outside 0..360 counts as
     * 0, and with no step found the hue is returned as it was.
     */
    public static double rotateHue(float sourceHue, List<Pair<Integer, Integer>> table) {
        float hue = sourceHue < 0 || sourceHue >= 360 ? 0 : sourceHue;
        for (int i = 0; i <= table.size() - 2; i++) {
            if (table.get(i).getFirst() <= hue && hue < table.get(i + 1).getFirst()) {
                double rotated = (hue + table.get(i).getSecond()) % 360.0;
                return rotated < 0 ? rotated + 360.0 : rotated;
            }
        }
        return sourceHue;
    }

    /** How many colours the colour section may have selected at once ("color_count" in "wallpaper"). */
    public static int colorCount(Context context) {
        return context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).getInt("color_count", 1);
    }

    /** Frees the images that Glide keeps in memory. */
    public static void clearImageMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
