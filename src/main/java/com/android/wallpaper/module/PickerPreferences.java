package com.android.wallpaper.module;

import android.content.Context;
import android.content.SharedPreferences;

/** The picker's flags, kept in "wallpaper_picker". */
public final class PickerPreferences implements imaging.ImageDecoderResult, decoding.ImageDecoderResult {
    private final SharedPreferences prefs;

    public PickerPreferences(Context context) {
        prefs = context.getSharedPreferences("wallpaper_picker", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isApplied() {
        return prefs.getBoolean("applied", false);
    }

    @Override
    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }
}
