/*
 * Reaches launcher click handlers and a list item decoration through the real screens: a long
 * press on the workspace shows the buttons, and each button starts an activity that the test
 * captures from the shadow. One test opens the search page. The other builds the sidebar editor
 * from the started intent and measures its list, so the divider decoration's offsets can be
 * compared row by row.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.decor.DividerDecoration;
import com.example.search.SearchActivity;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The click listeners, runnables and item decorations, reached as the program reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatchTest {

    @Test
    public void overviewSearchOpensTheSearchPage() throws Exception {
        Launcher launcher = startLauncher();
        // A long press on the first workspace child brings up the view that holds search_button
        // and sidebar_edit_button.
        launcher.mWorkspace.getChildAt(0).performLongClick();
        launcher.findViewById(R.id.search_button).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void sidebarEditorDividesAllRowsButTheLastAndDoneCloses() throws Exception {
        Launcher launcher = startLauncher();
        launcher.mWorkspace.getChildAt(0).performLongClick();
        launcher.findViewById(R.id.sidebar_edit_button).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        SidebarEditActivity editor = Robolectric.buildActivity(SidebarEditActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = (RecyclerView) root.getChildAt(1);
        // Rows exist only after a measure and layout pass, and both the decoration offsets and
        // getChildAt depend on them.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        DividerDecoration divider = (DividerDecoration) list.getItemDecorationAt(0);
        int height = divider.divider.getIntrinsicHeight();
        // A zero height would make the two assertions below pass even without a divider.
        assertTrue(height > 0);
        Rect first = new Rect();
        Rect last = new Rect();
        list.getDecoratedBoundsWithMargins(list.getChildAt(0), first);
        list.getDecoratedBoundsWithMargins(list.getChildAt(list.getChildCount() - 1), last);
        // The decorated bounds of the first row add the divider height to the row's own height.
        assertEquals(list.getChildAt(0).getHeight() + height, first.height());
        // The last row gets no divider, so its decorated height equals its view height.
        assertEquals(list.getChildAt(list.getChildCount() - 1).getHeight(), last.height());
        // The root's first child is the done control, and tapping it finishes the editor.
        root.getChildAt(0).performClick();
        assertTrue(editor.isFinishing());
    }
}
