/*
 * Runs CustomThemeActivity through its colour step and its name step under Robolectric. Colours
 * are picked in the ColorPickBottomSheet, which the fourth child of the colour section opens.
 * Touch-up events on the sheet's views add a tile to the second page, titled with the colour as
 * #AARRGGBB. The second test also turns on themed icons and goes through the name step, which
 * saves the colour and finishes the activity. It then reopens the activity with a different saved
 * colour, selects red and accepts the dialog, which saves red.
 */
package com.android.customization.picker.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.color.ColorPickBottomSheet;
import com.android.customization.picker.themedicon.ThemedIconSectionView;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The custom theme: its colour step (the colour section) and its name step. */
@RunWith(RobolectricTestRunner.class)
public class CustomThemeActivityTest {

    /**
     * Lays the view out 380 by 40 so x falls along its width, then sends a single ACTION_UP at
     * height 20, the vertical middle.
     */
    private static void touchUp(View view, float x) {
        view.layout(0, 0, 380, 40);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 20, 0));
    }

    @Test
    public void theSaturationPickedIsTheOneItsThumbShows() {
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        CustomThemeComponentFragment step = (CustomThemeComponentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.custom_theme_step);
        ShadowLooper.idleMainLooper();
        ((Button) ((LinearLayout) activity.findViewById(R.id.color_pages).getParent()).getChildAt(3)).performClick();
        ShadowLooper.idleMainLooper();
        ColorPickBottomSheet sheet = (ColorPickBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("color_pick");
        // The thumb keeps hue and value from this HSV, so only saturation differs in the expected
        // colour.
        float[] hsv = sheet.satView.getHsv();
        // Halfway along: the thumb shows saturation 1 - 0.5 * 0.7.
        touchUp(sheet.satView, 190);
        int last = step.componentController.secondPageOptions.size() - 1;
        // 190 of 380 is 0.5 along, so saturation is 1 - 0.35 = 0.65. The last tile's title must be
        // that colour formatted as eight hex digits.
        assertEquals(String.format("#%08X", Color.HSVToColor(new float[]{hsv[0], 0.65f, hsv[2]})),
                step.componentController.secondPageOptions.get(last).title);
    }

    @Test
    public void pickedColourMakesTheThemeAndAnEqualThemeIsOffered() {
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        CustomThemeComponentFragment step = (CustomThemeComponentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.custom_theme_step);
        ViewPager2 pages = activity.findViewById(R.id.color_pages);
        // The first page has four options before the looper runs. Afterwards there are two tabs
        // and swiping is off, so the page changes only through the tabs.
        assertEquals(4, step.componentController.firstPageOptions.size());

        ShadowLooper.idleMainLooper();
        assertEquals(2, step.componentController.tabs.getTabCount());
        assertFalse(pages.isUserInputEnabled());
        LinearLayout section = (LinearLayout) pages.getParent();
        ((Button) section.getChildAt(3)).performClick();
        ShadowLooper.idleMainLooper();
        ColorPickBottomSheet sheet = (ColorPickBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("color_pick");
        // A touch 20 from the hub's left edge picks pure red, which becomes the last tile on the
        // second page.
        touchUp(sheet.colorHubView, 20);
        assertEquals("#FFFF0000", step.componentController.secondPageOptions.get(step.componentController.secondPageOptions.size() - 1).title);
        assertEquals(2, pages.getAdapter().getItemCount());
        step.componentController.tabs.getTabAt(1).select();
        assertEquals(1, pages.getCurrentItem());

        ThemedIconSectionView themedIcons = (ThemedIconSectionView) ((LinearLayout) section.getParent()).getChildAt(0);
        // Clicking the themed-icon section turns the controller's option state on.
        themedIcons.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(step.componentController.optionState.getLiveData().getValue());

        // This button follows the step container. The first click moves from the colour step to
        // the name step, and the second saves the colour and finishes the activity.
        Button next = (Button) ((LinearLayout) activity.findViewById(R.id.custom_theme_step).getParent()).getChildAt(1);
        next.performClick();
        CustomThemeNameFragment name = (CustomThemeNameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.custom_theme_step);
        name.nameField.setText("Red");
        next.performClick();
        assertEquals(0xFFFF0000, SettingData.getThemeColor(RuntimeEnvironment.getApplication()));
        assertTrue(activity.isFinishing());

        // Saving blue first means the second run starts from a colour other than the red it
        // selects.
        SettingData.setThemeColor(RuntimeEnvironment.getApplication(), 0xFF2196F3);
        CustomThemeActivity again = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        CustomThemeComponentFragment colour = (CustomThemeComponentFragment) again.getSupportFragmentManager().findFragmentById(R.id.custom_theme_step);
        colour.componentController.colorManager.selectedColor = 0xFFFF0000;
        Button againNext = (Button) ((LinearLayout) again.findViewById(R.id.custom_theme_step).getParent()).getChildAt(1);
        // The name field is left unset in this run, and the second click brings up the dialog
        // whose positive button saves red.
        againNext.performClick();
        againNext.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFFFF0000, SettingData.getThemeColor(RuntimeEnvironment.getApplication()));
        assertTrue(again.isFinishing());
    }
}
