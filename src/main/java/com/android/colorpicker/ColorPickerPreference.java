package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * A colour setting: its picker offers a list of colours, and the one picked is kept under the
 * preference's key and passed to the change listener.
 */
public class ColorPickerPreference extends Preference {
    /** Whether the picker offers transparent colours. */
    public boolean f;
    /** Whether the picked colour is kept. */
    public boolean e;
    int mColor;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /** Sets the colour shown as picked. */
    public void c(int color) {
        mColor = color;
    }

    /** Shows the picker. */
    public void e() {
        final int[] colors = getContext().getResources().getIntArray(R.array.hub_colors);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.search_bar_color)
                .setItems(R.array.hub_color_names, (dialog, which) -> {
                    int color = f ? colors[which] : colors[which] | 0xFF000000;
                    if (e) {
                        getContext().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).edit().putInt(getKey(), color).apply();
                    }
                    mColor = color;
                    callChangeListener(color);
                })
                .show();
    }
}
