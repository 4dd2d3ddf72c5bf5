/*
 * Walks from the launcher's sidebar, the settings list and two picker screens to activities and
 * dialogs, checking which class each click starts. next reads the pending started intent of a
 * given activity and returns its class name. dialogFrom clicks the view of an activity's first
 * fragment and expects a dialog to show. Screens reached through an intent are built with
 * Robolectric from that intent's class before their own views are clicked.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.material.widget.FloatingActionMenu;
import com.tortadex.edit.EditActivity;
import com.welrovan.os14.widget.SamsungWeatherClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import notifications.NotificationAdapter;

/** The sidebar's, the settings' and the pickers' ways to the screens that nothing else opens. */
@RunWith(RobolectricTestRunner.class)
public class ReachTest {

    private static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    private static void dialogFrom(AppCompatActivity activity) {
        // Resetting first keeps a dialog from an earlier step from satisfying the check, and
        // idling lets a dialog posted after the click appear.
        ShadowDialog.reset();
        activity.getSupportFragmentManager().getFragments().get(0).getView().performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sidebarAndSettingsOpenTheirScreens() throws Exception {
        Launcher launcher = startLauncher();
        // Sidebar children are used by position: 3 and 4 start activities, 5 is a weather clock
        // view, and 6 wraps a list fed by the notification adapter.
        ViewGroup menu = sidebarEntries(launcher);
        menu.getChildAt(3).performClick();
        assertEquals("com.tcg.libgdxwallpaper.MainActivity", next(launcher));
        assertTrue(menu.getChildAt(5) instanceof SamsungWeatherClockView);
        assertTrue(((androidx.recyclerview.widget.RecyclerView) ((ViewGroup) menu.getChildAt(6)).getChildAt(0)).getAdapter() instanceof NotificationAdapter);
        menu.getChildAt(4).performClick();
        // The class started from entry 4 is loaded by name and built as an activity. Its content
        // root holds a tab bar inside its first child and a floating action menu as its second
        // child.
        Activity tabs = Robolectric.buildActivity(Class.forName(next(launcher)).asSubclass(Activity.class)).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) tabs.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        // Clicking tab 1 and then tab 0 checks that each tab moves the view pager to its own page.
        tabBar.getChildAt(1).performClick();
        assertEquals(1, ((com.welrovan.theme.store.ThemeTabActivity) tabs).viewPager.getCurrentItem());
        tabBar.getChildAt(0).performClick();
        assertEquals(0, ((com.welrovan.theme.store.ThemeTabActivity) tabs).viewPager.getCurrentItem());
        FloatingActionMenu fab = (FloatingActionMenu) root.getChildAt(1);
        // The menu is opened through its button before its first child is clicked, and that click
        // is expected to show a dialog.
        fab.menuButton.performClick();
        assertTrue(fab.opened);
        fab.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        launcher.findViewById(R.id.settings_button).performClick();
        // The settings button's intent is built into the settings activity so its list rows can be
        // clicked.
        Activity settings = Robolectric.buildActivity(LauncherSetting.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ListView list = settings.findViewById(android.R.id.list);
        String[] screens = {"com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity",
                "com.welrovan.os14.widget.search.SelectSearchStyleActivity", "com.welrovan.os14.launcher.util.HelpActivity"};
        // rows and screens are parallel arrays, so list rows 5, 6 and 10 are expected to start the
        // matching class names in that order.
        int[] rows = {5, 6, 10};
        for (int i = 0; i < rows.length; i++) {
            int row = rows[i];
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            if (row == 10) list.getAdapter().getView(row, null, list).performClick();
            assertEquals(screens[i], next(settings));
        }
    }

    @Test
    public void pickersOpenTheWallGuideAndTheAlphaColourPickers() {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        // The wall section of the picker starts its guide activity. Then the picker's first
        // fragment and the edit screen's first fragment are each expected to show a dialog when
        // clicked.
        picker.findViewById(com.android.wallpaper.R.id.wallpaper_section_wall).performClick();
        assertEquals("com.midelor.wallpaperwall.WallpaperWallGuideActivity", next(picker));
        dialogFrom(picker);
        dialogFrom(Robolectric.buildActivity(EditActivity.class).setup().get());
    }
}
