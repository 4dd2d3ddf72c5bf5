/*
 * Builds the colour section's option list and holds the selected colour, which starts as the
 * stored theme colour. fetchOptions adds options in a fixed order: the presets from resources,
 * then one colour drawn from the launcher apps' icons, then the colours saved under "colors" in
 * the "color_custom" preferences. Each option's index is the list size when it is added, so it
 * matches its position in the list. addCustomColor saves a picked colour as its "#AARRGGBB" title;
 * fetchOptions later parses that title back into the colour. Neither call stores the selected
 * colour; something else has to save it.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import manager.OptionManager;

/**
 * The colour section's options and the selected colour: the presets, the commonest colour of the
 * apps' icons and the colours the user picked, kept in the preferences "color_custom".
 */
public class ColorOptionManager implements OptionManager {
    public final Context context;
    public int selectedColor;

    public ColorOptionManager(Context context) {
        this.context = context;
        selectedColor = SettingData.getThemeColor(context);
    }

    public ArrayList<ColorOption> fetchOptions() {
        ArrayList<ColorOption> options = new ArrayList<>();
        String[] names = context.getResources().getStringArray(R.array.color_preset_names);
        int[] presets = context.getResources().getIntArray(R.array.color_presets);
        // The loop runs over the colour array, so color_preset_names must have at least as many
        // entries as color_presets, or names[i] throws.
        for (int i = 0; i < presets.length; i++) {
            options.add(new ColorPresetOption(names[i], presets[i], options.size()));
        }
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // With no launcher apps the icon colour option is left out.
        if (!apps.isEmpty()) {
            // Each app's icon takes 32 * 32 = 1024 pixels, stored one after another: with 3 apps
            // the array holds 3072 ints and app i starts at i * 1024.
            int[] pixels = new int[apps.size() * 32 * 32];
            for (int i = 0; i < apps.size(); i++) {
                System.arraycopy(pixels(apps.get(i).loadIcon(context.getPackageManager())), 0, pixels, i * 32 * 32, 32 * 32);
            }
            ColorPalette palette = new ColorPalette(pixels);
            int[] colors = (int[]) palette.colors;
            int[] counts = (int[]) palette.counts;
            // Picks the palette entry with the highest count. Because the test is a strict >, a
            // tie keeps the earlier entry.
            int best = 0;
            for (int i = 1; i < palette.size; i++) {
                if (counts[i] > counts[best]) {
                    best = i;
                }
            }
            options.add(new ColorBundleOption(context.getString(R.string.color_icons), colors[best], options.size()));
        }
        // The stored set has no defined order, so custom colours may come back in a different
        // order on each load. Example: "#FF336699" parses to 0xFF336699, and the int cast turns it
        // into a negative ARGB value.
        for (String saved : prefs().getStringSet("colors", new HashSet<>())) {
            options.add(new ColorCustomOption(saved, "color_custom", (int) Long.parseLong(saved.substring(1), 16), options.size()));
        }
        return options;
    }

    /** Keeps a colour that the user picked, unless an option has its title already. */
    public void addCustomColor(ArrayList options, int color) {
        // The title "%08X" always has 8 hex digits, alpha included, so fetchOptions can parse it
        // back with substring(1).
        ColorCustomOption custom = new ColorCustomOption(String.format("#%08X", color), "color_custom", color, options.size());
        if (!ColorPalette.containsTitle(options, custom)) {
            // The set from getStringSet is copied before it is changed, because SharedPreferences
            // does not allow editing the returned set in place.
            Set<String> colors = new HashSet<>(prefs().getStringSet("colors", new HashSet<>()));
            colors.add(custom.title);
            prefs().edit().putStringSet("colors", colors).apply();
        }
        // The colour is selected even when its title already exists and nothing is saved.
        selectedColor = color;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("color_custom", Context.MODE_PRIVATE);
    }

    /** An icon's pixels, drawn at 32 by 32. */
    private static int[] pixels(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // setBounds scales the icon to fill the 32 by 32 bitmap, whatever its own size is.
        drawable.setBounds(0, 0, 32, 32);
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[32 * 32];
        bitmap.getPixels(pixels, 0, 32, 0, 0, 32, 32);
        return pixels;
    }
}
