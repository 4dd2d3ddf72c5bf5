/*
 * Checks two desktop widgets through their row lists. The to-do widget shows a task stored in
 * preferences before the launcher starts, and adds a row when text is typed and the done action
 * fires. The calendar widget rebuilds its rows on a date change but not on a minute tick. Each
 * widget is inserted before startLauncher, and widgetList reaches its rows by the item id.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The action runnables' kinds that the desktop's widgets start. */
@RunWith(RobolectricTestRunner.class)
public class RunnableKindsTest {

    /**
     * Each of these widgets' views keeps its rows in its first child, so both tests count and read
     * rows there.
     */
    private static ViewGroup widgetList(Launcher launcher, long id) {
        return (ViewGroup) ((ViewGroup) viewOf(launcher, id)).getChildAt(0);
    }

    /** The to-do widget's task sheet shows the kept tasks when the widget is made and again once one is typed. */
    @Test
    public void todoSheetShowsTheWidgetsTasks() throws Exception {
        long todo = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 2, 1, null, null, 8102);
        app().getSharedPreferences("todo_widget_pref", Context.MODE_PRIVATE).edit().putString("todo_" + todo, "Water plants").commit();
        Launcher launcher = startLauncher();
        ViewGroup list = widgetList(launcher, todo);
        // Child 0 is the input field, so the first task sits at child 1, its text prefixed with an
        // empty ballot box and a space.
        assertEquals("\u2610 Water plants", ((TextView) list.getChildAt(1)).getText().toString());
        EditText input = (EditText) list.getChildAt(0);
        input.setText("Buy bread");
        // The done action is what adds the typed task. The list then holds the input plus two
        // tasks, three children in all, with the new task last.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(3, list.getChildCount());
        assertEquals("\u2610 Buy bread", ((TextView) list.getChildAt(2)).getText().toString());
    }

    /** On a new day the calendar widget reads its events again; the minute's tick alone does not. */
    @Test
    public void calendarReadsAgainOnANewDay() throws Exception {
        long calendar = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 4, 1, null, null, 8019);
        Launcher launcher = startLauncher();
        ViewGroup events = widgetList(launcher, calendar);
        // The rows are cleared first so that any re-read shows up as new children.
        events.removeAllViews();
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        // A minute tick alone leaves the cleared list empty.
        assertEquals(0, events.getChildCount());
        app().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle();
        // The date change rebuilds the rows, and in this environment the first one shows the
        // widget_allow_calendar text.
        assertEquals(launcher.getString(R.string.widget_allow_calendar), ((TextView) events.getChildAt(0)).getText().toString());
    }
}
