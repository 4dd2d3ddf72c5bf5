package com.android.customization.picker.theme;

/**
 * Applies themes and knows the saved ones through its provider.
 */
public class ThemeManager {
    public final ThemeProvider themeProvider;

    ThemeManager(ThemeProvider themeProvider) {
        this.themeProvider = themeProvider;
    }
}
