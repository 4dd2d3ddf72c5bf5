/*
 * Drives the sidebar weather clock, the toolbox weather line and the customization picker through
 * Robolectric, and checks what each shows once its deferred work has finished. Each test starts
 * its own launcher or activity and taps a view. It then polls, sleeping briefly and running
 * idle(), until the watched text or image appears, for a bounded number of rounds, and leaves the
 * last assertion to fail if nothing came. One test also starts a local weather HTTP server on a
 * free port, saves its address for the app, and stops it in a finally block.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.toolboxlib.ToolboxActivity;
import com.welrovan.os14.widget.SamsungWeatherClockView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import weatherservice.WeatherServer;

/** DeferredActionRunnable's kinds where the program runs them. */
@RunWith(RobolectricTestRunner.class)
public class DeferredKindsTest {

    /** The sidebar clock's refresh hands the saved place on; with no weather source only the place shows. */
    @Test
    public void weatherClockRefreshShowsThePlaceWithoutWeather() throws Exception {
        Launcher launcher = startLauncher();
        // commit() writes synchronously, so the place is stored before the refresh tapped below
        // reads it.
        launcher.getSharedPreferences("widget_weather_preference", 0).edit().putString("weather_place", "Paris").commit();
        ViewGroup menu = sidebarEntries(launcher);
        // Entry 5 of the sidebar must be the clock view; if the sidebar order changes, the cast
        // fails with ClassCastException.
        SamsungWeatherClockView clock = (SamsungWeatherClockView) menu.getChildAt(5);
        clock.refreshIcon.performClick();
        // Kept in a local so that the check below looks at the first tap's animator even if the
        // second tap sets the field anew.
        android.animation.ObjectAnimator first = clock.refreshAnimator;
        // A second tap while the first refresh runs stops the first spin.
        clock.refreshIcon.performClick();
        assertFalse(first.isRunning());
        // Polls at most 100 rounds of a 20 ms sleep plus idle(), about two seconds, because the
        // refresh result arrives after the tap returns; the loop ends as soon as any text appears.
        for (int i = 0; i < 100 && clock.weatherText.length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        // The text is exactly the place, with no temperature or condition added.
        assertEquals("Paris", clock.weatherText.getText().toString());
        // By the time the text is in, the spin of the latest refresh has also ended.
        assertFalse(clock.refreshAnimator.isRunning());
    }

    /** The place given on the location screen is kept, and the clock shows its weather from the weather service. */
    @Test
    public void weatherClockShowsTheGivenPlacesWeather() throws Exception {
        // The weather service reads this CSV; from the expected text below, its one row gives
        // place, condition and temperature.
        File data = new File(app().getCacheDir(), "weather.csv");
        java.nio.file.Files.write(data.toPath(), "Paris,Sunny,21\n".getBytes());
        // Port 0 lets the server take any free port, which is read back through getAddress() to
        // build the saved address.
        HttpServer service = WeatherServer.start(0, data);
        try {
            // The address is saved before the launcher starts.
            app().getSharedPreferences(SettingData.PREFS, 0).edit()
                    .putString("pref_weather_address", "http://127.0.0.1:" + service.getAddress().getPort()).commit();
            Launcher launcher = startLauncher();
            ViewGroup menu = sidebarEntries(launcher);
            SamsungWeatherClockView clock = (SamsungWeatherClockView) menu.getChildAt(5);
            clock.refreshIcon.performClick();
            // Robolectric only records the intent the tap started, so the location screen is built
            // and set up from that intent by hand.
            Activity where = Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
            // The screen's root layout holds the place field at index 0 and the confirm control at
            // index 1.
            ViewGroup layout = (ViewGroup) ((ViewGroup) where.findViewById(android.R.id.content)).getChildAt(0);
            ((TextView) layout.getChildAt(0)).setText("Paris");
            layout.getChildAt(1).performClick();
            // Waits until the text grows past the bare place name, which means the weather part
            // has been appended.
            ThemePagesTest.waitFor(() -> clock.weatherText.length() > "Paris".length());
            assertEquals("Paris 21\u00B0 Sunny", clock.weatherText.getText().toString());
        } finally {
            // Stopped with no delay in finally, so the port is freed even when an assertion fails.
            service.stop(0);
        }
    }

    /** The sidebar's toolbox: a tap on its weather line hands the saved place on (the unlisted kind); no weather shows. */
    @Test
    public void toolboxWeatherRefreshShowsThePlaceWithoutWeather() throws Exception {
        Launcher launcher = startLauncher();
        launcher.getSharedPreferences("widget_weather_preference", 0).edit().putString("weather_place", "Oslo").commit();
        ViewGroup menu = sidebarEntries(launcher);
        // Entry 7 of the sidebar opens the toolbox; the recorded intent is turned into a live
        // ToolboxActivity.
        menu.getChildAt(7).performClick();
        Activity toolbox = Robolectric.buildActivity(ToolboxActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The weather line is the first child of the toolbox's root layout.
        TextView weather = (TextView) ((ViewGroup) ((ViewGroup) toolbox.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        weather.performClick();
        // Same bounded poll as the clock test: up to 100 rounds of 20 ms plus idle(), ending when
        // any text appears.
        for (int i = 0; i < 100 && weather.length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Oslo", weather.getText().toString());
    }

    /** Picker with no wallpaper file and an empty grid list: kind 2 shows the system's wallpaper, kind 3 hides the grid section. */
    @Test
    public void pickerShowsTheSystemWallpaperAndHidesAnEmptyGrid() throws Exception {
        // Registers a grid provider under the app's grid authority whose query returns a cursor
        // with the expected columns but no rows, so the picker meets an empty grid list.
        ShadowContentResolver.registerProviderInternal(app().getString(R.string.grid_control_authority), new GridCustomizationProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return new MatrixCursor(new String[]{"name", "is_default"});
            }
        });
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        TextView grid = picker.findViewById(com.android.wallpaper.R.id.grid_section_description);
        // The grid description is filled with the error text and also hidden.
        assertEquals(picker.getString(R.string.grid_options_error), grid.getText().toString());
        assertEquals(View.GONE, grid.getVisibility());
        ImageView preview = picker.findViewById(com.android.wallpaper.R.id.wallpaper_section_preview);
        // The wallpaper preview fills in later than setup, so this polls until a bitmap is shown.
        for (int i = 0; i < 100 && !shown(preview); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(shown(preview));
    }

    /**
     * A preview counts as shown only when its drawable is a BitmapDrawable holding a non-null
     * bitmap; any other drawable type, or none, counts as not shown.
     */
    private static boolean shown(ImageView preview) {
        return preview.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) preview.getDrawable()).getBitmap() != null;
    }
}
