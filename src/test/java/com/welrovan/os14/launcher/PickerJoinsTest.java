/*
 * Starts the customization picker and reads its grid section text, which comes from the launcher's
 * grid provider. The desktop grid saved in the settings preferences shows as columns by rows. A
 * provider that returns no cursor leaves the section with the error text and hidden.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/** The customization picker's grid section, read from the launcher's grid provider, or hidden when it cannot be read. */
@RunWith(RobolectricTestRunner.class)
public class PickerJoinsTest {

    @Test
    public void gridSectionShowsTheDesktopGrid() {
        // Five columns and seven rows in the launcher settings file give "5x7", with the columns
        // first.
        app().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).edit()
                .putInt("pref_desktop_grid_column", 5).putInt("pref_desktop_grid_row", 7).commit();
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        TextView grid = picker.findViewById(com.android.wallpaper.R.id.grid_section_description);
        assertEquals("5x7", grid.getText().toString());
    }

    @Test
    public void gridSectionHidesWhenTheProviderGivesNoOptions() {
        // The provider is replaced under the grid control authority before the picker starts, so
        // the picker's query gets null.
        ShadowContentResolver.registerProviderInternal(app().getString(R.string.grid_control_authority), new GridCustomizationProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return null;
            }
        });
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        TextView grid = picker.findViewById(com.android.wallpaper.R.id.grid_section_description);
        assertEquals(picker.getString(R.string.grid_options_error), grid.getText().toString());
        assertEquals(View.GONE, grid.getVisibility());
    }
}
