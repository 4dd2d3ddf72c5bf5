package com.android.customization.picker.theme;

import android.content.DialogInterface;

import themebundle.ThemeBundle;

/**
 * The answer to "this theme exists already": kind 0 applies the existing theme.
 */
public class ThemeDialogListener implements DialogInterface.OnClickListener {
    private final CustomThemeActivity activity;
    private final ThemeBundle theme;

    public ThemeDialogListener(int kind, CustomThemeActivity activity, ThemeBundle theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyCustomTheme(theme);
    }
}
