/*
 * Keeps the "wallpaper_picker" preferences in the PrefsHolder base and answers isApplied from
 * their "applied" flag.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.content.SharedPreferences;

/** The picker's flags, kept in "wallpaper_picker". */
public final class PickerPreferences extends prefs.PrefsHolder
        implements imaging.AppliedState, decoding.EnabledSetting {

    public PickerPreferences(Context context) {
        super(context.getSharedPreferences("wallpaper_picker", Context.MODE_PRIVATE));
    }

    @Override
    public boolean isApplied() {
        // The base holds preferences untyped, so it is cast back to the SharedPreferences given to
        // super; an unset flag reads as false.
        return ((SharedPreferences) preferences).getBoolean("applied", false);
    }
}
