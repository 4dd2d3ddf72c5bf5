/*
 * Drives the launcher's built-in widgets end to end. Widgets are either picked from the widget
 * list, which opens from the overview panel, or inserted straight into the favorites table before
 * startLauncher(); they are then found by row id through viewOf(). Several tests restart the
 * launcher with startLauncher() to show that what a widget stored (preferences, database rows,
 * text) comes back on a fresh load. Others change system state or send broadcasts and call idle()
 * before reading the views. A small Calendar provider stands in for the system calendar.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher's own widgets: the widget list, and the widgets that keep or show state. */
@RunWith(RobolectricTestRunner.class)
public class LauncherWidgetsTest {

    /**
     * Every such widget sits on desktop screen 0 in the given cell, one row high and spanX wide;
     * the appWidgetId alone selects which built-in widget is made.
     */
    private static long widget(int appWidgetId, int x, int y, int spanX) {
        return insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, x, y, spanX, 1, null, null, appWidgetId);
    }

    /**
     * Follows child indices in order, so child(v, 0, 2) is the third child of v's first child;
     * every step but the last must land on a ViewGroup.
     */
    private static View child(View view, int... path) {
        for (int i : path) {
            view = ((ViewGroup) view).getChildAt(i);
        }
        return view;
    }

    @Test
    public void pickedWidgetGoesOntoTheDesktopAndLoadsAgain() throws Exception {
        Launcher launcher = startLauncher();
        // Long-pressing the first workspace page opens the overview panel, whose widgets button
        // shows the list dialog.
        launcher.mWorkspace.getChildAt(0).performLongClick();
        launcher.findViewById(R.id.widgets_button).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = list.getListView();
        assertEquals(LauncherKKWidgetHost.getKKWidgetInfo().size(), rows.getAdapter().getCount());
        assertEquals("Switches  2\u00D72", ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString());
        // The preview cache key joins the package name, the user handle's hash and the widget id,
        // so the first row's preview is already cached once the list is shown.
        assertTrue(LauncherAppState.INSTANCE.get(launcher).getWidgetCache().mPreviews
                .containsKey(launcher.getPackageName() + "/" + UserHandleCompat.myUserHandle().hashCode() + "/8100"));

        shadowOf(list).clickOnItem(0);
        idle();
        // Index 0 of appWidgets is the widget just picked, since the launcher started with no
        // widgets.
        LauncherAppWidgetInfo added = LauncherModel.sBgDataModel.appWidgets.get(0);
        assertEquals(8100, added.appWidgetId);
        // The launcher's own icon takes the first cell.
        assertEquals(1, added.cellX);
        assertTrue(inDatabase(added.id));
        assertTrue(viewOf(launcher, added.id) instanceof widgetviews.SwitchWidgetView);
        assertEquals(View.GONE, launcher.findViewById(R.id.overview_panel).getVisibility());
        // The note widget takes the desktop's width, so it goes to the first free row.
        launcher.mWorkspace.getChildAt(0).performLongClick();
        launcher.findViewById(R.id.widgets_button).performClick();
        // Row 2 of the list gives the widget with id 8094. It is read without idle(), so the model
        // already holds it when the click returns.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        LauncherAppWidgetInfo note = LauncherModel.sBgDataModel.appWidgets.get(1);
        assertEquals(8094, note.appWidgetId);
        assertEquals(2, note.cellY);
        assertEquals(4, note.spanX);

        // A launcher built as a new process would build it loads the widget back from the
        // database, not from the instance that was picked.
        launcher = startLauncher();
        View switches = viewOf(launcher, added.id);
        assertTrue(switches instanceof widgetviews.SwitchWidgetView);
        // Key 104 is the menu action after which the drag layer has a current resize frame, which
        // the test then asks for 1 by 1.
        pick(switches, 104);
        // Loaded again, it keeps its minimum of 2 by 2.
        assertTrue(launcher.getDragLayer().mCurrentResizeFrame.resizeTo(1, 1));
        // resizeTo reports true, yet the stored span stays 2, so the reloaded widget still holds
        // to its minimum size.
        assertEquals(2, item(added.id).spanX);
    }

    @Test
    public void onlyTheShownSwitchesHoldWifiReceivers() throws Exception {
        Launcher launcher = startLauncher();
        // Each pass reopens the widget list and adds its first row, the switches widget, so two of
        // them end up on the desktop.
        for (int i = 0; i < 2; i++) {
            launcher.mWorkspace.getChildAt(0).performLongClick();
            launcher.findViewById(R.id.widgets_button).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle();
        }
        // Receivers are counted by the Wi-Fi state action only, so the count covers every
        // registration for that action once both widgets are shown.
        assertEquals(4, shadowOf(app()).getReceiversForIntent(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)).size());
    }

    @Test
    public void widgetsKeepWhatTheUserGaveThem() throws Exception {
        // Four widgets are placed one per row before the launcher starts, so the loader builds
        // them from the table.
        long note = widget(8094, 0, 0, 3);
        long photo = widget(8095, 0, 1, 2);
        long frame = widget(8030, 0, 2, 1);
        long todo = widget(8102, 0, 3, 2);
        Launcher launcher = startLauncher();
        ((EditText) child(viewOf(launcher, note), 0)).setText("Milk");
        EditText task = (EditText) child(viewOf(launcher, todo), 0, 0);
        task.setText("Call Ann");
        // The done action commits the typed text as a task, and the same field is then reused for
        // the second task.
        task.onEditorAction(EditorInfo.IME_ACTION_DONE);
        task.setText("Pay rent");
        task.onEditorAction(EditorInfo.IME_ACTION_DONE);

        viewOf(launcher, photo).performClick();
        // Clicking the photo widget starts a document picker for a result, which the test answers
        // below with the picked URI.
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri picked = Uri.parse("content://com.example.photos/1");
        // The shadow resolver serves these fixed bytes for the picked URI, so the widget can open
        // a stream on it.
        shadowOf(launcher.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")));
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The widget keeps the picked URI in the photo_widget_pref file, under "photo_" plus its
        // row id.
        assertEquals("content://com.example.photos/1", launcher.getSharedPreferences("photo_widget_pref", Context.MODE_PRIVATE)
                .getString("photo_" + photo, null));

        View frameView = viewOf(launcher, frame);
        // Key 105 starts the frame editor; its start intent is taken from the application's shadow
        // and run as a new activity.
        pick(frameView, 105);
        com.widgetbox.lib.framewidget.FrameEditActivity editor = org.robolectric.Robolectric.buildActivity(
                com.widgetbox.lib.framewidget.FrameEditActivity.class, shadowOf(launcher.getApplication()).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView frames = editor.findViewById(R.id.frame_list);
        // The list is measured and laid out by hand over a tall area, so that its third item has a
        // view to click.
        frames.measure(0, 0);
        frames.layout(0, 0, 1000, 4000);
        frames.getChildAt(2).performClick();
        idle();
        // The quick action's editor reads the frame from the view that the host made.
        assertEquals("Polaroid", ((framewidget.FrameWidgetView) frameView).frameData);

        // The restart checks that the note's text and the to-do entries survive a fresh load.
        launcher = startLauncher();
        assertEquals("Milk", ((EditText) child(viewOf(launcher, note), 0)).getText().toString());
        View todoList = child(viewOf(launcher, todo), 0);
        // Three children after two tasks were entered.
        assertEquals(3, ((ViewGroup) todoList).getChildCount());
        // Clicking the entry at index 1 removes it: the list drops to two children, and "Pay rent"
        // with an empty box moves into index 1.
        child(todoList, 1).performClick();
        assertEquals("\u2610 Pay rent", ((TextView) child(todoList, 1)).getText().toString());
        assertEquals(2, ((ViewGroup) todoList).getChildCount());
    }

    @Test
    public void batteryAndSwitchesFollowTheSystem() throws Exception {
        // The switch bar is three columns wide and the battery widget two, in rows 0 and 1.
        long switchBar = widget(8089, 0, 0, 3);
        long battery = widget(8096, 0, 1, 2);
        // The switch order preference is keyed by the widget's row id; "sound" alone leaves one
        // button in the bar.
        app().getSharedPreferences("switch_order", Context.MODE_PRIVATE).edit().putString(String.valueOf(switchBar), "sound").commit();
        // Sent sticky before the start, so the battery widget can read it when it registers; a
        // level of 37 on a scale of 50 shows as 37 * 100 / 50 = 74%.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50));
        Launcher launcher = startLauncher();
        assertEquals("74%", ((TextView) child(viewOf(launcher, battery), 0)).getText().toString());
        // A full level with EXTRA_PLUGGED set adds the charging sign after 100%.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 50).putExtra(BatteryManager.EXTRA_PLUGGED, 1));
        idle();
        assertEquals("100% \u26A1", ((TextView) child(viewOf(launcher, battery), 0)).getText().toString());

        ViewGroup row = (ViewGroup) child(viewOf(launcher, switchBar), 0);
        assertEquals(1, row.getChildCount());
        CompoundButton sound = (CompoundButton) row.getChildAt(0);
        // The sound button starts checked, and one click moves the ringer mode to vibrate.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
    }

    @Test
    public void switchesAndFrameFollowTheirBroadcasts() throws Exception {
        long switches = widget(8100, 0, 0, 2);
        long switchBar = widget(8089, 0, 1, 3);
        long frame = widget(8087, 0, 2, 1);
        Launcher launcher = startLauncher();
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Wi-Fi is switched on through the manager just before, and this broadcast makes the
        // widget read the state again.
        app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
        // The third child of the widget's first child is the Wi-Fi icon.
        ImageView wifi = (ImageView) child(viewOf(launcher, switches), 0, 2);
        assertTrue(wifi.isActivated());
        assertEquals(R.drawable.widget_wifi_on, shadowOf(wifi.getDrawable()).getCreatedFromResId());

        app().getSharedPreferences("switch_order", Context.MODE_PRIVATE).edit().putString(String.valueOf(switchBar), "torch").commit();
        // The update broadcast carries the row id as the int extra "WidgetId", telling that switch
        // bar to rebuild from the changed "torch" order.
        app().sendBroadcast(new Intent(switchwidget.WidgetUpdater.ACTION).putExtra("WidgetId", (int) switchBar));
        idle();
        assertEquals(1, ((ViewGroup) child(viewOf(launcher, switchBar), 0)).getChildCount());

        // The frame's image is given as an android.resource URI to a drawable in this package,
        // stored under "rahmen_" plus the frame's row id.
        app().getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).edit().putString("rahmen_" + frame,
                "android.resource://" + app().getPackageName() + "/" + R.drawable.widget_wifi_on).commit();
        app().sendBroadcast(new Intent(rahmen.RahmenUpdater.ACTION));
        idle();
        assertTrue(((ImageView) child(viewOf(launcher, frame), 0)).getDrawable() != null);
    }

    /** A calendar with five events from now on. */
    public static class Calendar extends ContentProvider {
        /**
         * Static so the test can read the URI after the widget's query; it keeps only the latest
         * one.
         */
        static Uri asked;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            asked = uri;
            MatrixCursor events = new MatrixCursor(projection);
            for (int i = 1; i <= 5; i++) {
                events.addRow(new Object[]{"Event " + i, System.currentTimeMillis() + i * 3600000L});
            }
            return events;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void calendarShowsTheNextEventsOnceAllowed() throws Exception {
        // Registers the fake under the standard calendar authority that the widget queries.
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        long calendar = widget(8019, 0, 0, 4);
        Launcher launcher = startLauncher();
        ViewGroup events = (ViewGroup) child(viewOf(launcher, calendar), 0);
        // Without READ_CALENDAR, the widget shows only the request text.
        assertEquals(launcher.getString(R.string.widget_allow_calendar), ((TextView) events.getChildAt(0)).getText().toString());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR);
        // After the grant, a click makes the widget query again and fill its list.
        viewOf(launcher, calendar).performClick();
        // Four rows are shown out of the five events the provider returns, and the first is the
        // nearest event.
        assertEquals(4, events.getChildCount());
        assertTrue(((TextView) events.getChildAt(0)).getText().toString().endsWith("Event 1"));
        // Path segments 2 and 3 of the queried URI hold the start and end of the range in
        // milliseconds; their difference, 86,400,000, is 24 hours.
        long from = Long.parseLong(Calendar.asked.getPathSegments().get(2));
        assertEquals(86400000L, Long.parseLong(Calendar.asked.getPathSegments().get(3)) - from);
    }

    @Test
    public void scheduleReadsTheWeekOffTheMainThread() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR);
        long schedule = widget(8020, 0, 0, 4);
        Launcher launcher = startLauncher();
        ViewGroup events = (ViewGroup) child(viewOf(launcher, schedule), 0);
        // The schedule widget reads on another thread, so the test polls: up to 300 rounds of a 10
        // ms sleep plus idle(), about 3 s, stopping once a row appears.
        for (int i = 0; i < 300 && events.getChildCount() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        // No calendar provider is registered in this test, so the read finds no events and the
        // widget shows that text.
        assertEquals(launcher.getString(R.string.calendar_no_events), ((TextView) events.getChildAt(0)).getText().toString());
    }
}
