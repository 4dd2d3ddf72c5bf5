package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * A colour setting: its picker offers a list of colours, the present one checked, and the one
 * picked is kept under the preference's key and passed to the change listener.
 */
public class ColorPickerPreference extends Preference {
    /** Whether the picker offers transparent colours. */
    public boolean alphaAllowed;
    /** Whether the picked colour is kept. */
    public boolean persistColor;
    int mColor;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /** Sets the colour shown as picked. */
    public void setColor(int color) {
        mColor = color;
    }

    /** Shows the picker. */
    public void showPicker() {
        final int[] colors = getContext().getResources().getIntArray(R.array.hub_colors);
        int checked = -1;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == mColor) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.search_bar_color)
                .setSingleChoiceItems(R.array.hub_color_names, checked, (dialog, which) -> {
                    int color = alphaAllowed ? colors[which] : colors[which] | 0xFF000000;
                    if (persistColor) {
                        getContext().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).edit().putInt(getKey(), color).apply();
                    }
                    mColor = color;
                    callChangeListener(color);
                    dialog.dismiss();
                })
                .show();
    }
}
