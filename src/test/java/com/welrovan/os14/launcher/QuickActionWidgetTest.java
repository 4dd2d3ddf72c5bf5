package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;

import com.midelor.freestyle.FreeStyleSettingActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The quick-action menu of the launcher's own widgets. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionWidgetTest {
    private Launcher launcher;
    private long clockId;
    private long composeId;
    private long freeStyleId;
    private long flipId;
    private long frameId;
    private long searchId;

    @Before
    public void setUp() throws Exception {
        int type = Favorites.ITEM_TYPE_CUSTOM_APPWIDGET;
        long desktop = Favorites.CONTAINER_DESKTOP;
        clockId = insert(type, desktop, 0, 0, 0, 1, 1, null, null, 8090);
        composeId = insert(type, desktop, 0, 0, 2, 1, 1, null, null, 8032);
        freeStyleId = insert(type, desktop, 0, 1, 2, 1, 1, null, null, 8091);
        flipId = insert(type, desktop, 0, 2, 2, 1, 1, null, null, 8026);
        frameId = insert(type, desktop, 0, 3, 2, 1, 1, null, null, 8030);
        searchId = insert(type, desktop, 0, 0, 4, 1, 1, null, null, 8081);
        launcher = startLauncher();
    }

    private String started() {
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        event.setLocation(x, y);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void resizeFrameGrowsTheWidgetByWholeCells() {
        View clock = viewOf(launcher, clockId);
        pick(clock, 104);
        AppWidgetResizeFrame frame = launcher.getDragLayer().mCurrentResizeFrame;
        assertNotNull(frame);
        CellLayout page = launcher.mWorkspace.getParentCellLayoutForView(clock);
        touch(frame, MotionEvent.ACTION_DOWN, 10, 10);
        touch(frame, MotionEvent.ACTION_UP, 10 + page.getCellWidth() * 1.1f, 10 + page.getCellHeight() * 0.9f);
        idle();
        assertEquals(2, item(clockId).spanX);
        assertEquals(2, item(clockId).spanY);
        assertEquals(2, ((CellLayout.LayoutParams) clock.getLayoutParams()).cellHSpan);
        // The compose widget two rows down takes the cell below, so the clock cannot grow there.
        assertTrue(!frame.resizeTo(2, 3));
    }

    @Test
    public void clockSettingsOpen() {
        pick(viewOf(launcher, clockId), 109);
        assertEquals(ClockSettingActivity.class.getName(), started());
    }

    @Test
    public void composedWidgetIsEditedAndRefreshed() {
        ComposeWidgetView compose = (ComposeWidgetView) viewOf(launcher, composeId);
        pick(compose, 105);
        CheckedTextView calendar = (CheckedTextView) ComposeWidgetTest.sheetList(launcher).findViewHolderForAdapterPosition(1).itemView;
        calendar.performClick();
        idle();
        assertEquals("Calendar", colorpicker.ColorPickerHubSheet.typeFor(launcher, (int) composeId));
        assertTrue(((CheckedTextView) ComposeWidgetTest.sheetList(launcher).findViewHolderForAdapterPosition(1).itemView).isChecked());
        shadowOf(compose.getFreeStyleWidgetView()).clearWasInvalidated();
        pick(compose, 126);
        assertTrue(shadowOf(compose.getFreeStyleWidgetView()).wasInvalidated());
    }

    @Test
    public void widgetSettingsAndEditorsOpen() {
        pick(viewOf(launcher, freeStyleId), 108);
        assertEquals(FreeStyleSettingActivity.class.getName(), started());
        pick(viewOf(launcher, flipId), 108);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, launcher.getSharedPreferences("flip_widget_pref", Context.MODE_PRIVATE).getInt(flipId + "_style", 0));
        pick(viewOf(launcher, frameId), 105);
        assertEquals(FrameEditActivity.class.getName(), started());
        pick(viewOf(launcher, searchId), 105);
        assertEquals(SearchStyleActivity.class.getName(), started());
    }
}
