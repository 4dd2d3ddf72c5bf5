package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The customization picker's grid section, read from the launcher's grid provider. */
@RunWith(RobolectricTestRunner.class)
public class PickerJoinsTest {

    @Test
    public void gridSectionShowsTheDesktopGrid() {
        app().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).edit()
                .putInt("pref_desktop_grid_column", 5).putInt("pref_desktop_grid_row", 7).commit();
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        TextView grid = picker.findViewById(com.android.wallpaper.R.id.grid_section_description);
        assertEquals("5x7", grid.getText().toString());
    }
}
