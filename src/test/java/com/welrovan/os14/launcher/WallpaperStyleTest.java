/*
 * Tests the launcher's sliding sidebar, the customization picker's reactions to network and
 * power-saving broadcasts and its themed-icon switch, and how an applied icon theme reaches the
 * desktop icons. Touch input is simulated with swipe, and state changes arrive as broadcasts that
 * are followed by an idle of the main looper. The last test sets the theme package before the
 * launcher starts, so the icon cache can load themed icons while the desktop is built.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The desktop's sliding menu, the customization picker and the applied theme's icons. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStyleTest {

    /**
     * Sends down, move and up at y = 200 within 60 ms; for example, swipe(menu, 2, 600) starts at
     * the left edge and drags 598 px to the right.
     */
    private static void swipe(ViewGroup view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void sidebarSwipesInClosesOnBackAndOpensThePicker() throws Exception {
        Launcher launcher = startLauncher();
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) launcher.getWindow().getDecorView()).getChildAt(0);
        swipe(menu, 2, 600);
        // The saved state records that the menu is open, and the back key is consumed (onKeyDown
        // returns true) while it closes the menu.
        assertTrue(menu.isMenuShowing());
        Bundle state = new Bundle();
        launcher.onSaveInstanceState(state);
        assertTrue(state.getBoolean("SlidingActivityHelper.open"));
        assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(menu.isMenuShowing());
        // The first sidebar entry starts the customization picker.
        sidebarEntries(launcher).getChildAt(0).performClick();
        assertEquals(CustomizationPickerActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerFollowsTheNetworkAndPowerSaving() {
        ActivityController<CustomizationPickerActivity> controller = Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        CustomizationPickerActivity picker = controller.get();
        TextView status = picker.findViewById(com.android.wallpaper.R.id.wallpaper_section_status);
        assertEquals(picker.getString(R.string.wallpapers_online), status.getText().toString());
        ConnectivityManager connectivity = picker.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        picker.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // After the disconnect broadcast, networkStatus is 0 and the status shows the offline
        // text; a one-second advance lets the change animation end, so the animator is cleared.
        assertEquals(0, picker.networkStatus);
        assertEquals(picker.getString(R.string.wallpapers_offline), status.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(picker.delegate.currentAnimator);

        CompoundButton darkMode = picker.findViewById(com.android.wallpaper.R.id.dark_mode_section);
        assertTrue(darkMode.isEnabled());
        // Turning on power saving and broadcasting the change must disable the dark mode switch.
        shadowOf(picker.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        picker.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        idle();
        assertFalse(darkMode.isEnabled());
        controller.destroy();
    }

    @Test
    public void themedIconSwitchIsKeptByTheLauncherProvider() {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ((CompoundButton) picker.findViewById(com.android.wallpaper.R.id.themed_icon_switch)).setChecked(true);
        assertTrue(SlidingActivityHelper.getInstance(picker).isThemedIconEnabled());
        assertTrue(app().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getBoolean("pref_themed_icons", false));
    }

    @Test
    public void appliedIconThemeShowsOnTheDesktop() throws Exception {
        // Uses the launcher's own package as the theme, so qa.clock is expected to get a themed
        // icon and the mail app is not.
        SettingData.setThemePackageName(app(), app().getPackageName());
        ComponentName themed = installApp("qa.clock", "Clock");
        long id = insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 1, 1, "Clock", themed, -1);
        ComponentName plain = installApp("com.example.mail", "Mail");
        Launcher launcher = startLauncher();
        IconCache cache = LauncherAppState.INSTANCE.get(launcher).getIconCache();
        assertNotNull(cache.getThemeIconFromIconCache(themed));
        // The desktop shortcut must hold the very drawable that the cache keeps as the themed
        // icon.
        assertSame(cache.getThemeIconFromIconCache(themed), ((ShortcutInfo) item(id)).getIcon(cache));
        // Loads the plain app's icon first, so the null below means it has no themed icon, not
        // that it was never loaded.
        cache.getIcon(plain, com.welrovan.os14.launcher.compat.UserHandleCompat.myUserHandle());
        assertNull(cache.getThemeIconFromIconCache(plain));
    }
}
