/*
 * Loads every entry of the "custom_themes" preferences into the themes list once, at construction,
 * and save writes one theme back under its title. Save does not touch the list, so a newly saved
 * theme appears only in a provider created afterwards.
 */
package com.android.customization.picker.theme;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

import themebundle.ThemeBundle;

/**
 * The saved custom themes, kept in the preferences "custom_themes" as title to colour.
 */
public class ThemeProvider {
    public final ArrayList<ThemeBundle> themes = new ArrayList<>();
    private final SharedPreferences prefs;

    ThemeProvider(Context context) {
        prefs = context.getSharedPreferences("custom_themes", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> saved : prefs.getAll().entrySet()) {
            ThemeBundle.Builder builder = new ThemeBundle.Builder();
            // The key serves as both id and title, so saved themes are told apart by title alone.
            builder.id = saved.getKey();
            builder.title = saved.getKey();
            // Every stored value must be an Integer, as save writes with putInt; any other stored
            // type makes this cast throw.
            builder.color = (Integer) saved.getValue();
            themes.add(builder.build());
        }
    }

    void save(ThemeBundle theme) {
        // Keyed by title, so saving a theme whose title already exists replaces its colour.
        prefs.edit().putInt(theme.title, theme.color).apply();
    }
}
