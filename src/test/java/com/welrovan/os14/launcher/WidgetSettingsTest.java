/*
 * Drives a launcher with two custom desktop widgets through a user's steps and checks what each
 * one shows afterwards. The bar widget's second child opens the switch settings screen, whose
 * checkbox clicks change both the bar's row and the order saved in the "switch_order" preferences.
 * The frame widget's click asks for an image by result, and answering it must send the
 * RahmenUpdater.ACTION broadcast before the frame shows a drawable.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.switchwidget.SettingSwitchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The switch bar's settings refill it; a frame widget's pick tells the frame widgets to show it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {

    @Test
    public void settingsAndPickRefillTheWidgets() throws Exception {
        // The two rows differ only in placement and in the last argument; the returned ids key
        // both viewOf lookups and the saved order.
        long bar = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 3, 1, null, null, 8089);
        long frame = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 1, 1, 1, null, null, 8087);
        Launcher launcher = startLauncher();
        ViewGroup barView = (ViewGroup) viewOf(launcher, bar);
        barView.getChildAt(1).performClick();
        // The settings screen is built from the intent that the bar's click started, and its
        // checkboxes are the first child of its content view.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(SettingSwitchActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Sound", ((CompoundButton) boxes.getChildAt(0)).getText().toString());
        boxes.getChildAt(0).performClick();
        idle();
        // With 2 switches left in the row, the first click took Sound out; this row view is read
        // again after the second click, so a refill must reuse it rather than replace it.
        ViewGroup row = (ViewGroup) barView.getChildAt(0);
        assertEquals(2, row.getChildCount());
        boxes.getChildAt(0).performClick();
        idle();
        // The second click puts Sound back at the end of the order, which is kept as
        // comma-separated names under the bar's id.
        assertEquals("torch,wifi,sound", app().getSharedPreferences("switch_order", Context.MODE_PRIVATE).getString("" + bar, null));
        assertEquals("Sound", ((android.widget.ToggleButton) row.getChildAt(2)).getTextOn().toString());

        viewOf(launcher, frame).performClick();
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("android.resource://" + app().getPackageName() + "/" + R.drawable.qa_settings)));
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> rahmen.RahmenUpdater.ACTION.equals(i.getAction())));
        idle();
        assertTrue(((ImageView) ((ViewGroup) viewOf(launcher, frame)).getChildAt(0)).getDrawable() != null);
    }
}
