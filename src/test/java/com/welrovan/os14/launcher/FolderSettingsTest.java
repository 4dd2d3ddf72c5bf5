/*
 * Checks the expanded folder grid on the desktop and its settings screen, and the photo frame
 * widget's editor. The folder test builds a Work folder holding Mail and Maps. It taps grid rows,
 * opens the settings screen from the folder icon and steps the paused frame clock to watch the
 * arrow turn. It then switches the opening gesture and drags on the grid. The frame test opens the
 * editor from a desktop widget and picks rows from its frame list.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** An expanded folder's grid and settings screen, and the photo-frame widget's editor. */
@RunWith(RobolectricTestRunner.class)
public class FolderSettingsTest {

    /**
     * Measures and lays out the list at exactly 1000x4000, so holders exist for the rows; a
     * position with no laid-out holder gets null back and fails with NullPointerException.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void expandedFolderOpensItsAppsAndItselfAsItsSettingsSay() throws Exception {
        ComponentName mail = installApp("com.example.mail", "Mail");
        // A 2x2 folder on page 0, holding Mail at (0, 0) and Maps at (1, 0).
        long folderId = insert(Favorites.ITEM_TYPE_FOLDER, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 2, 2, "Work", null, -1);
        insert(Favorites.ITEM_TYPE_APPLICATION, folderId, 0, 0, 0, 1, 1, "Mail", mail, -1);
        insert(Favorites.ITEM_TYPE_APPLICATION, folderId, 0, 1, 0, 1, 1, "Maps", installApp("com.example.maps", "Maps"), -1);
        Launcher launcher = startLauncher();
        FolderIcon icon = (FolderIcon) viewOf(launcher, folderId);
        FolderSuperLayout grid = icon.mSuperLayout;
        // Three rows for two apps: tapping row 0 starts Mail and tapping row 2 opens the folder
        // itself.
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(grid, 0);
        assertEquals(mail, shadowOf(app()).getNextStartedActivity().getComponent());
        tap(grid, 2);
        assertNotNull(launcher.mWorkspace.getOpenFolder());
        launcher.closeFolder();

        pick(icon, 108);
        Intent settings = shadowOf(app()).getNextStartedActivity();
        // Frames come only as the clock is moved on, so that the arrow can be seen on its way.
        ShadowChoreographer.setPaused(true);
        ActivityController<FolderSuperConfigActivity> controller = Robolectric.buildActivity(FolderSuperConfigActivity.class, settings).setup();
        FolderSuperConfigActivity screen = controller.get();
        // The looper moves on in steps of 100, 400 and 1000 ms; after 500 ms the arrow's Y
        // rotation is still 0, and after 1500 ms it has reached 180.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        float forward = screen.findViewById(R.id.swipeArrow).getRotationY();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(0f, forward, 0f);
        assertEquals(180f, screen.findViewById(R.id.swipeArrow).getRotationY(), 0f);

        screen.findViewById(R.id.openGestureRadio).performClick();
        assertTrue(screen.swipeOpenGesture);
        // With the swipe gesture chosen, the preview grid drops from three rows to two.
        assertEquals(2, screen.folderSuperLayout.getAdapter().getItemCount());
        // Pausing the settings screen is what carries the choice to the desktop grid, which then
        // also shows two rows.
        controller.pause();
        idle();
        assertTrue(grid.swiperOpen);
        assertEquals(2, grid.getAdapter().getItemCount());
        // A 100 pixel downward drag on the grid opens the folder under the swipe setting.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 60, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 110, 0));
        idle();
        assertNotNull(launcher.mWorkspace.getOpenFolder());
    }

    @Test
    public void frameEditorKeepsTheFrameOrNone() throws Exception {
        // A 4x2 custom widget on desktop page 0.
        long frameId = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 4, 2, null, null, 8030);
        Launcher launcher = startLauncher();
        pick(viewOf(launcher, frameId), 105);
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class, shadowOf(app()).getNextStartedActivity())
                .setup().get();
        idle();
        RecyclerView list = editor.findViewById(R.id.frame_list);
        // Row 3 is the frame named Film, with frame type 2.
        tap(list, 3);
        assertEquals("Film", editor.selectedBean.name);
        assertEquals(2, editor.editor().frameType);
        // Row 0 removes the frame: no frame bean, type 17, and an empty name saved under the
        // widget's key.
        tap(list, 0);
        assertEquals(null, editor.editor().frameBean);
        assertEquals(17, editor.editor().frameType);
        assertEquals("", launcher.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE)
                .getString("frame_widget_" + frameId + "_frame_name", null));
    }
}
