/*
 * Tests a free-style widget on the desktop. Each test inserts the widget's row, starts the
 * launcher, finds the widget by the inserted id and reads the grid it wraps. One test fills the
 * grid's 13 cells with apps and placeholders and taps an app. The other picks a variant in the
 * widget's settings activity and checks that the preview and the desktop widget both rebuild with
 * 9 cells.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midelor.freestyle.FreeStyleSettingActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.widget.FreeStyleWrapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The free-style widget: its grid of apps and placeholders, and the variant its settings pick. */
@RunWith(RobolectricTestRunner.class)
public class FreeStyleWidgetTest {

    /**
     * Returns the id of the inserted desktop row, which viewOf uses to find the widget once the
     * launcher runs.
     */
    private static long freeStyleWidget() {
        return insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 4, 4, null, null, 8091);
    }

    /**
     * Counts the activities that resolve for a launcher-category main intent, which is the number
     * of leading cells expected to hold icons.
     */
    private static int apps() {
        return app().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0).size();
    }

    /**
     * The cast throws ClassCastException if the cell's layout params carry no margins.
     */
    private static int margin(ViewGroup grid, int cell) {
        return ((ViewGroup.MarginLayoutParams) grid.getChildAt(cell).getLayoutParams()).leftMargin;
    }

    @Test
    public void appsFillTheFirstCellsThenPlaceholdersAndATapOpensTheApp() throws Exception {
        ComponentName notes = installApp("com.example.notes", "Notes");
        long id = freeStyleWidget();
        Launcher launcher = startLauncher();
        ViewGroup grid = (ViewGroup) ((FreeStyleWrapView) viewOf(launcher, id)).freeStyleView;
        assertEquals(13, grid.getChildCount());
        int iconSize = app().getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        View notesCell = null;
        // With n launchable apps, cells 0 to n-1 must hold an icon image and cells n to 12 must
        // not, and each cell's id must equal its index.
        for (int i = 0; i < 13; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(i, cell.getId());
            ImageView icon = cell.findViewById(R.id.freestyle_icon_image);
            assertEquals(i < apps(), icon != null);
            if (icon != null) {
                // The icon theme's icon replaced the grid's own.
                assertEquals(iconSize, icon.getDrawable().getIntrinsicWidth());
            }
            if (notes.equals(cell.getTag())) {
                notesCell = cell;
            }
        }
        // A down and an up at the same point go through dispatchTouchEvent, so the cell's own
        // touch handling must count them as a tap; notesCell is still null here, and this throws,
        // if no cell was tagged with Notes.
        long now = SystemClock.uptimeMillis();
        notesCell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        notesCell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(notes, shadowOf(app()).getNextStartedActivity().getComponent());
    }

    @Test
    public void settingsPickTheVariantThatThePreviewAndTheWidgetShow() throws Exception {
        long id = freeStyleWidget();
        Launcher launcher = startLauncher();
        FreeStyleWrapView widget = (FreeStyleWrapView) viewOf(launcher, id);
        pick(widget, 108);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        FreeStyleSettingActivity settings = Robolectric.buildActivity(FreeStyleSettingActivity.class, intent).setup().get();
        LinearLayout root = (LinearLayout) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking row 6 picks a variant, and idle runs the work that the click posts before the
        // preview is read.
        shadowOf((ListView) root.getChildAt(1)).performItemClick(6);
        idle();
        ViewGroup preview = (ViewGroup) root.getChildAt(0);
        assertEquals(9, preview.getChildCount());
        // The preview and the widget each use their own whitespace dimension for cell 8's left
        // margin.
        assertEquals(app().getResources().getDimensionPixelSize(R.dimen.freestyle_preview_whitespace), margin(preview, 8));
        // The desktop shows again when the settings close.
        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        ViewGroup grid = (ViewGroup) widget.freeStyleView;
        assertEquals(9, grid.getChildCount());
        assertEquals(app().getResources().getDimensionPixelSize(R.dimen.freestyle_whitespace), margin(grid, 8));
        // The chosen variant is kept on the widget as the clicked row number in text.
        assertEquals("6", widget.widgetData);
    }
}
