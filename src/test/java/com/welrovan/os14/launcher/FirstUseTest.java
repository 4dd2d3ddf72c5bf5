/*
 * Walks through screens a new user reaches first: the switch bar widget, dark mode in the picker,
 * badge rows and scrolling in the sidebar, the light and clock settings, the sidebar editor, the
 * applied grid and the alpha colour dialog. Each test builds the activities it needs with
 * Robolectric and reaches views by child index through content(). It checks the outcome after
 * idle(), often by building a settings activity a second time to see what was kept. Tests that
 * change state shared across the process put it back in finally blocks.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.android.colorpicker.ColorPickerLayout;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.tortadex.rgbLight.BreathLightSettingActivity;
import com.tortadex.rgbLight.RGBLightSettingActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.switchwidget.SettingSwitchActivity;
import com.welrovan.os14.widget.clock.ClockSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import colorpicker.ColorPickerFragment;

/** What a new user met first: the faults seen from the start, each where the user meets it. */
@RunWith(RobolectricTestRunner.class)
public class FirstUseTest {

    /**
     * Returns the first child of the activity's content frame, the root of its own layout; the
     * tests then address views by child index, so layout order matters to them.
     */
    private static ViewGroup content(Activity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void switchBarRefillsEachTimeAfterWifiIsTakenOff() throws Exception {
        // A desktop custom widget three cells wide and one high; its id is also passed to the
        // settings screen as the widget id.
        long bar = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 3, 1, null, null, 8089);
        Launcher launcher = startLauncher();
        ViewGroup boxes = content(Robolectric.buildActivity(SettingSwitchActivity.class,
                new Intent().putExtra("WidgetId", (int) bar)).setup().get());
        // Each tap on a switch box is followed by idle(), so the widget's update runs before the
        // next tap.
        boxes.getChildAt(2).performClick();
        idle();
        boxes.getChildAt(1).performClick();
        idle();
        // After the two taps, the row inside the desktop widget must hold exactly one view.
        assertEquals(1, ((ViewGroup) ((ViewGroup) viewOf(launcher, bar)).getChildAt(0)).getChildCount());
    }

    @Test
    public void darkModeToggledWithTwoPickersOpenSettles() throws Exception {
        // The activities of earlier tests stay in AppCompat's process-wide list; a new process has none.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // setAccessible lets the test read the field even though it is not public.
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        // Two pickers are set up, and the first stays alive while the second changes the mode.
        Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        CustomizationPickerActivity second = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        try {
            second.findViewById(com.android.wallpaper.R.id.dark_mode_section).performClick();
            idle();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // Put back in finally, so later tests in this process start from the follow-system
            // night mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void badgeRowsShowTheirNotificationsAndGroups() throws Exception {
        installApp("com.example.mail", "Mail");
        Launcher launcher = startLauncher();
        ShowBadgeListenerService service = Robolectric.setupService(ShowBadgeListenerService.class);
        // Three notifications, one without a group and two in "inbox"; the adapter must then
        // report four rows, with the ungrouped one at row 1 and the group's "Mail (2)" at row 3.
        String[] groups = {null, "inbox", "inbox"};
        for (int i = 0; i < groups.length; i++) {
            Notification notification = new Notification.Builder(app(), "mail").setContentTitle("Hi " + i).setGroup(groups[i]).build();
            shadowOf(service).addActiveNotification(new StatusBarNotification("com.example.mail", "com.example.mail", i, null, 0, 0,
                    notification, Process.myUserHandle(), null, 0));
        }
        try {
            sidebar(launcher).showMenu(false);
            // Moves the main looper on by 200 ms of clock time, so the opening of the menu
            // completes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            RecyclerView badges = (RecyclerView) ((ViewGroup) sidebarEntries(launcher).getChildAt(6)).getChildAt(0);
            // Laid out 100000 pixels high, so that every row gets a view holder.
            badges.measure(1080, 100000);
            badges.layout(0, 0, 1080, 100000);
            assertEquals(4, badges.getAdapter().getItemCount());
            TextView single = (TextView) badges.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Hi 0", single.getText().toString());
            assertTrue(single.getCompoundDrawablesRelative()[0] != null);
            assertEquals("Mail (2)", ((TextView) badges.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        } finally {
            // The service keeps itself in a static field; clearing it stops this instance from
            // reaching later tests.
            ShowBadgeListenerService.myService = null;
        }
    }

    @Test
    public void sidebarScrollsToItsLastEntryOnASmallScreen() throws Exception {
        Launcher launcher = startLauncher();
        sidebar(launcher).showMenu(false);
        // Entry 7, the toolbox, is the last; its bottom lies below the scroll view's height, so it
        // starts out of sight.
        View toolbox = sidebarEntries(launcher).getChildAt(7);
        ScrollView scroll = (ScrollView) ((ViewGroup) sidebar(launcher).aboveView.viewBehind.getChildAt(0)).getChildAt(0);
        assertTrue(toolbox.getBottom() > scroll.getHeight());
        scroll.scrollTo(0, toolbox.getBottom());
        // After scrolling to its bottom, the entry ends within the visible height.
        assertTrue(toolbox.getBottom() - scroll.getScrollY() <= scroll.getHeight());
    }

    @Test
    public void lightsKeepTheirPicks() {
        RGBLightSettingActivity rgb = Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get();
        ((ViewGroup) content(rgb).getChildAt(1)).getChildAt(0).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        rgb = Robolectric.buildActivity(RGBLightSettingActivity.class).setup().get();
        // A new activity reads the pick back into colours 0 and 3, so the choice was saved.
        assertEquals(0xffff9800, rgb.colors[0]);
        assertEquals(0xffff9800, rgb.colors[3]);

        BreathLightSettingActivity breath = Robolectric.buildActivity(BreathLightSettingActivity.class).setup().get();
        ListView effects = (ListView) content(breath).getChildAt(2);
        // Item 1 of the effect list is picked; a new activity must report BreathLightItem and
        // three views in row 1.
        effects.performItemClick(null, 1, 1);
        breath = Robolectric.buildActivity(BreathLightSettingActivity.class).setup().get();
        assertEquals("BreathLightItem", breath.effectName);
        assertEquals(3, ((ViewGroup) content(breath).getChildAt(1)).getChildCount());
    }

    @Test
    public void clockStyleIsChosenAndKept() {
        ClockSettingActivity clock = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
        // Child 1 is the on/off switch and child 3 the style list; a new activity must show the
        // switch on, the adapter enabled and style 1 checked.
        content(clock).getChildAt(1).performClick();
        ListView styles = (ListView) content(clock).getChildAt(3);
        styles.performItemClick(null, 1, 1);
        clock = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
        assertTrue(((CompoundButton) content(clock).getChildAt(1)).isChecked());
        assertTrue(clock.adapter.enabled);
        assertEquals(1, ((ListView) content(clock).getChildAt(3)).getCheckedItemPosition());
    }

    @Test
    public void sidebarShowsTheEditedEntries() throws Exception {
        ActivityController<Launcher> controller = startLauncherController();
        Launcher launcher = controller.get();
        launcher.findViewById(R.id.sidebar_edit_button).performClick();
        ActivityController<SidebarEditActivity> editor = Robolectric.buildActivity(SidebarEditActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        // The editor's list is laid out at 1080x1920 by hand, so its first row exists to be
        // tapped.
        RecyclerView shown = (RecyclerView) content(editor.get()).getChildAt(1);
        shown.measure(1080, 1920);
        shown.layout(0, 0, 1080, 1920);
        shown.getChildAt(0).performClick();
        // The editor is paused and the launcher is then paused and resumed, as when returning to
        // it; afterwards the sidebar lists 7 entries, starting with Themes.
        editor.pause();
        controller.pause().resume();
        assertEquals(7, sidebarEntries(launcher).getChildCount());
        assertEquals(launcher.getString(R.string.sidebar_themes), ((TextView) sidebarEntries(launcher).getChildAt(0)).getText().toString());
    }

    @Test
    public void desktopShowsTheAppliedGridBackInFront() throws Exception {
        ActivityController<Launcher> controller = startLauncherController();
        ContentValues grid = new ContentValues();
        grid.put("name", "5x5");
        // Sets default_grid to 5x5 through the content resolver; after a pause and resume, page 0
        // of the desktop has 5 by 5 cells.
        app().getContentResolver().update(Uri.parse("content://" + app().getString(R.string.grid_control_authority) + "/default_grid"), grid, null, null);
        controller.pause().resume();
        CellLayout page = (CellLayout) controller.get().mWorkspace.getChildAt(0);
        assertEquals(5, page.mCountX);
        assertEquals(5, page.mCountY);
    }

    @Test
    public void alphaColourDialogHandsBackTheTouchedOrTypedColour() {
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ColorPickerFragment fragment = (ColorPickerFragment) picker.getSupportFragmentManager().findFragmentById(com.android.wallpaper.R.id.color_alpha_section);
        fragment.getView().performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerLayout layout = (ColorPickerLayout) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // The picker view gets a 360x200 frame, so a touch at x 120, y 0 lands on a fixed spot; OK
        // then hands back 0x8000FF00.
        layout.colorPickerView.layout(0, 0, 360, 200);
        long t = SystemClock.uptimeMillis();
        layout.colorPickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120, 0, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0x8000FF00, fragment.selectedColor);

        fragment.getView().performClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        layout = (ColorPickerLayout) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // A valid hex string is typed and then cleared; OK keeps the typed 0xFF0000FF and closes
        // the dialog.
        layout.hexInput.setText("#FF0000FF");
        // An emptied field leaves the colour as it is.
        layout.hexInput.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0xFF0000FF, fragment.selectedColor);
        assertFalse(dialog.isShowing());

        // Without alpha, a transparent blue opens as opaque blue.
        fragment.showAlpha = false;
        // The stored colour has alpha 0; with showAlpha off, the dialog opens with the alpha
        // forced to full.
        fragment.selectedColor = 0x000000FF;
        fragment.getView().performClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0xFF0000FF, ((ColorPickerLayout) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).currentColor);
    }
}
