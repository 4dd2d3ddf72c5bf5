/*
 * Walks from the launcher's settings button into LauncherSetting and its sub-pages. next reads the
 * next started intent from a given activity, checks its class and builds that activity with the
 * same intent. click taps list rows by position, and confirm presses the positive button of the
 * latest dialog. The first test covers two rows that wait for confirmation, the swipe-down gesture
 * and the dock lock, and the swipe gesture is then replayed on a restarted launcher. The other
 * tests cover the icon shape preview and choice, and the clock switch. Row positions in the
 * settings list are fixed by these tests.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;

import com.android.wallpaper.module.PickerInjector;
import com.example.search.SearchActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;
import com.welrovan.os14.widget.clock.ClockSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shapes.IconRenderer;

/** The settings opened from the overview panel: gestures, eye protection, desktop, icon shape, clock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Asserts the started intent names type, then builds and fully sets up that activity with the
     * same intent so it sees whatever the caller put in it; the idle lets its posted work run.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the list's row (headers counted) as a user would. */
    private static void click(ListView list, int position) {
        // getView builds a new row view just for this call; the position is also passed as the row
        // id, which is what the list's listener receives.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * Presses the positive button of the most recently shown dialog; the cast fails unless that
     * dialog is an AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void swipeDownDesktopLockAndEyeProtectionTakeTheirConfirmation() throws Exception {
        Launcher launcher = startLauncher();
        launcher.findViewById(R.id.settings_button).performClick();
        LauncherSetting setting = next(launcher, LauncherSetting.class);
        ListView list = setting.getListView();

        // Row 1 is the swipe-down gesture; the click only shows a dialog, so the flag stays false
        // until confirm.
        click(list, 1);
        assertFalse(Workspace.mSwipeGestureOn);
        confirm();
        assertTrue(Workspace.mSwipeGestureOn);
        // The confirmed choice is stored as the string "1" in the settings preferences, under the
        // key exactly as the code spells it.
        assertEquals("1", app().getSharedPreferences(SettingData.PREFS, 0).getString("pref_guesture_swipe_down", null));
        // The static flag is cleared so the restarted launcher can only turn it on again by
        // reading the stored preference.
        Workspace.mSwipeGestureOn = false;
        Launcher restarted = startLauncher();
        Workspace workspace = restarted.findViewById(R.id.workspace);
        long t = 0;
        // A downward drag at x 100 through y 100, 400 and 700, with events at times 20, 40 and 60
        // and down time 0.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 700}}) {
            workspace.dispatchTouchEvent(MotionEvent.obtain(0, t += 20, step[0], 100, step[1], 0));
        }
        assertEquals(SearchActivity.class.getName(), shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());

        // Row 0 of the settings list is the control panel. A freshly built panel's switch writes
        // the eye protection preference as soon as it is checked.
        ControlCenterPanel panel = (ControlCenterPanel) list.getAdapter().getView(0, null, list);
        panel.eyeProtectionSwitch.setChecked(true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("pref_eye_protection", false));

        // Row 2 opens the desktop preferences, whose first row locks the dock only after its
        // dialog is confirmed.
        click(list, 2);
        DesktopPrefActivity desktop = next(setting, DesktopPrefActivity.class);
        click(desktop.getListView(), 0);
        assertFalse(PickerInjector.isDockLocked(app()));
        confirm();
        assertTrue(PickerInjector.isDockLocked(app()));
    }

    @Test
    public void iconShapePreviewTakesTheShapeAndTheListChecksTheChosenOne() throws Exception {
        Launcher launcher = startLauncher();
        launcher.findViewById(R.id.settings_button).performClick();
        LauncherSetting setting = next(launcher, LauncherSetting.class);
        // Row 3 opens the icon shape settings.
        click(setting.getListView(), 3);
        IconShapeSettingActivity shapes = next(setting, IconShapeSettingActivity.class);
        // The preview's bitmap before the shape switch is kept so that it can be compared by
        // identity afterwards.
        Bitmap before = ((BitmapDrawable) shapes.previews.get(0).getDrawable()).getBitmap();

        ((android.view.View) shapes.binding.shapeSwitch.getParent()).performClick();
        idle();
        Bitmap shaped = ((BitmapDrawable) shapes.previews.get(0).getDrawable()).getBitmap();
        // A different bitmap that is also a key in IconRenderer's cache shows that the preview was
        // redrawn through the shape renderer.
        assertTrue(shaped != before && IconRenderer.iconCache.containsKey(shaped));

        ListView list = shapes.findViewById(R.id.icon_shape_list);
        // Row 2 of the shape list is rounded_square. After choosing it, freshly built rows show
        // the check on row 2 and not on row 0.
        click(list, 2);
        assertEquals("rounded_square", PickerInjector.getIconShape(app()).name);
        assertTrue(((CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.image_check_box)).isChecked());
        assertFalse(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.image_check_box)).isChecked());
    }

    @Test
    public void clockStylesFollowTheirSwitch() throws Exception {
        Launcher launcher = startLauncher();
        launcher.findViewById(R.id.settings_button).performClick();
        LauncherSetting setting = next(launcher, LauncherSetting.class);
        // Row 4 opens the clock settings.
        click(setting.getListView(), 4);
        ClockSettingActivity clock = next(setting, ClockSettingActivity.class);
        // The content frame's first child is the activity's layout, and that layout's second child
        // is the switch.
        android.view.ViewGroup layout = (android.view.ViewGroup) ((android.view.ViewGroup) clock.findViewById(android.R.id.content)).getChildAt(0);
        ((Switch) layout.getChildAt(1)).setChecked(true);
        // The activity and its adapter must both see the switch turned on.
        assertTrue(clock.enabled && clock.adapter.enabled);
    }
}
