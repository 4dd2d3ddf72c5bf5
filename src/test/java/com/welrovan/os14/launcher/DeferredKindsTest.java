package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.os14.widget.SamsungWeatherClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeferredActionRunnable's kinds where the program runs them. */
@RunWith(RobolectricTestRunner.class)
public class DeferredKindsTest {

    /** The sidebar clock's refresh hands the saved place on; with no weather source only the place shows. */
    @Test
    public void weatherClockRefreshShowsThePlaceWithoutWeather() throws Exception {
        Launcher launcher = startLauncher();
        launcher.getSharedPreferences("widget_weather_preference", 0).edit().putString("weather_place", "Paris").commit();
        ViewGroup menu = (ViewGroup) ((SlidingMenu) ((ViewGroup) launcher.getWindow().getDecorView()).getChildAt(0)).getChildAt(0);
        SamsungWeatherClockView clock = (SamsungWeatherClockView) menu.getChildAt(5);
        clock.refreshIcon.performClick();
        for (int i = 0; i < 100 && clock.weatherText.length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Paris", clock.weatherText.getText().toString());
        assertFalse(clock.refreshAnimator.isRunning());
    }
}
