package com.android.customization.picker.theme;

import themebundle.ThemeBundle;

/**
 * The custom theme being made: the theme it starts from and the parts chosen so far.
 */
public class CustomThemeState {
    public final ThemeBundle originalTheme;
    public final ThemeBundle.Builder builder = new ThemeBundle.Builder();

    CustomThemeState(ThemeBundle originalTheme) {
        this.originalTheme = originalTheme;
    }
}
