/*
 * Exercises the dock (hotseat) and the icon style sheet on a launcher set up with one Mail app
 * placed both on the desktop and in the dock. setUp installs the app, inserts the two items and
 * starts the launcher through a controller, so that a test can recreate it; the item ids are kept
 * to find the model items and their views. Tests drive taps, long presses, swipes and raw touch
 * events. They wait with the local waitFor for icon updates that arrive later, then compare
 * bitmaps by identity. Native graphics mode makes drawing and pixel reads real, which the pixel
 * check relies on.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.NewThemeTabActivity;

import icontheme.IconStyler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The dock under the desktop, and the icon style sheet that colours the icons of both. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DockAndIconStyleTest {
    /**
     * Ids of the two Mail items inserted in setUp, one on desktop page 0 and one in the dock.
     */
    private long deskId;
    private long dockId;
    /**
     * Kept so that a test can recreate the launcher and get the new instance.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        // Both items point at this one component, so a change to the app shows on both.
        ComponentName mail = installApp("com.example.mail", "Mail");
        deskId = insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 1, 1, "Mail", mail, -1);
        dockId = insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_HOTSEAT, 0, 0, 0, 1, 1, "Mail", mail, -1);
        controller = startLauncherController();
        launcher = controller.get();
    }

    /**
     * Polls at most 300 rounds of a 10 ms sleep plus idle(), about three seconds; the final
     * assertTrue fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void dockHoldsItsItemsAndTheirGestures() {
        // The first child of the dock's current layout is the Mail view, and its tag is the very
        // model item looked up by id.
        View dockView = launcher.getHotseat().getCurLayout().getChildAt(0);
        assertSame(item(dockId), dockView.getTag());
        // After pick, the latest alert dialog lists the choices; clicking entry 2 stores gesture 2
        // for this dock item under its id.
        pick(dockView, 107);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(2, DockGesturesInfo.getGesture(launcher, dockId));
        // The same pick on the desktop copy fails with an AssertionError, so the desktop view does
        // not offer that option.
        assertThrows(AssertionError.class, () -> pick(viewOf(launcher, deskId), 107));
    }

    /**
     * Sends a down at y 60, then a move and an up at y 20, all at x 10: a 40 pixel upward drag
     * over 100 ms, followed by idle() so any started activity is recorded.
     */
    private static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 20, 0));
        idle();
    }

    @Test
    public void aSwipeUpOnADockIconRunsItsGestureOrElseWhatATapDoes() {
        Hotseat dock = launcher.getHotseat();
        // With no gesture set, a swipe on the dock launches Mail, as a tap would.
        swipeUp(dock);
        assertEquals("com.example.mail", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // Choosing entry 3 sets a gesture for the dock item; the next swipe then starts the search
        // activity instead of Mail.
        pick(dock.getCurLayout().getChildAt(0), 107);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        swipeUp(dock);
        assertEquals(com.example.search.SearchActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void iconStyleSheetPreviewsTheColourIconsAndKeepsThem() throws Exception {
        // The long press on the first desktop page comes before the style button is clicked.
        launcher.mWorkspace.getChildAt(0).performLongClick();
        launcher.findViewById(R.id.icon_style_button).performClick();
        idle();
        // idle() lets the fragment transaction run, so the sheet can then be found by its tag.
        ColorIconEditBottomDialogFragment sheet = (ColorIconEditBottomDialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag("color_icon_edit");
        ShortcutInfo docked = (ShortcutInfo) item(dockId);
        // The dock icon before any change; the waits compare by identity, so any newly made bitmap
        // counts as a change.
        Bitmap plain = docked.mIcon;
        sheet.binding.colorfulIcon.performClick();
        waitFor(() -> docked.mIcon != plain);
        // After choosing colourful icons, the colour picker is fully opaque and the radio group
        // sits at the top (vertical bias 0).
        assertEquals(1f, sheet.binding.colorPickerView.getAlpha(), 0f);
        assertEquals(0f, ((ConstraintLayout.LayoutParams) sheet.binding.colorIconRadioGroup.getLayoutParams()).verticalBias, 0f);
        // The sheet's first colour scheme; the pixel at the top centre of the new icon (x = width
        // / 2, y = 1) must be its background colour.
        IconCache.ColorScheme red = sheet.colorCache.colorSchemes.get(0);
        assertEquals(red.bgIconColor, docked.mIcon.getPixel(docked.mIcon.getWidth() / 2, 1));
        TextView dockView = (TextView) launcher.getHotseat().getCurLayout().getChildAt(0);
        // Drawing the view into a 200x200 bitmap makes it render its current state; its top
        // compound drawable (index 1) must then wrap the same bitmap the model item holds.
        dockView.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertSame(docked.mIcon, ((BitmapDrawable) dockView.getCompoundDrawables()[1]).getBitmap());

        Bitmap inRed = docked.mIcon;
        View hue = sheet.binding.hueSeekbar;
        // A lone ACTION_UP at the middle of the hue bar picks a new hue; no matching down is sent.
        hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, hue.getWidth() / 2f, 1, 0));
        waitFor(() -> docked.mIcon != inRed);
        // The picked colour becomes scheme 0's foreground colour and differs from the foreground
        // of the scheme captured as red.
        assertEquals(sheet.getSelectColor(), sheet.colorCache.colorSchemes.get(0).fgIconColor);
        assertNotEquals(red.fgIconColor, sheet.getSelectColor());

        // Dismissing the sheet applies the choice to the desktop too. The desktop view then shows
        // its item's new bitmap, both the settings and the icon cache name the wallpaper adapter
        // as theme package, and the overlay setting gains a VIBRANT entry.
        sheet.dismiss();
        TextView deskView = (TextView) viewOf(launcher, deskId);
        waitFor(() -> ((BitmapDrawable) deskView.getCompoundDrawables()[1]).getBitmap() == ((ShortcutInfo) item(deskId)).mIcon);
        IconCache model = launcher.getModel().mIconCache;
        assertEquals("com.welrovan.os14.launcher.wallpaper_adapter", SettingData.getThemePackageName(launcher));
        assertEquals("com.welrovan.os14.launcher.wallpaper_adapter", model.mThemePkgName);
        assertEquals(sheet.getSelectColor(), model.colorSchemes.get(0).fgIconColor);
        assertTrue(launcher.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE)
                .getString("theme_customization_overlay_packages", "").contains("VIBRANT"));
    }

    @Test
    public void theIconStyleSheetIsMadeAgainWithTheLauncher() {
        launcher.mWorkspace.getChildAt(0).performLongClick();
        launcher.findViewById(R.id.icon_style_button).performClick();
        idle();
        // recreate() destroys and rebuilds the activity; the restored sheet must point at the new
        // launcher, not the destroyed one.
        Launcher again = controller.recreate().get();
        idle();
        ColorIconEditBottomDialogFragment sheet = (ColorIconEditBottomDialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag("color_icon_edit");
        assertSame(again, sheet.getLauncher());
    }

    /**
     * Returns the bitmap of the top compound drawable, index 1 in left, top, right, bottom order;
     * a drawable of another type fails with ClassCastException.
     */
    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((TextView) view).getCompoundDrawables()[1]).getBitmap();
    }

    @Test
    public void anAppliedDownloadedThemesIconsShowOnTheDock() throws Exception {
        // The theme folder aurora holds one PNG named after the Mail package, with underscores in
        // place of dots.
        File theme = new File(MineThemeTabView.themesDir(launcher), "aurora");
        theme.mkdirs();
        try (FileOutputStream icon = new FileOutputStream(new File(theme, "com_example_mail.png"))) {
            // A blank 4x4 PNG is enough, since the checks compare bitmap identity, not pixels.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        }
        NewThemeTabActivity page = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        ((ListView) page.themeView.getChildAt(0)).performItemClick(null, 1, 1);
        idle();
        Bitmap themed = LauncherAppState.INSTANCE.get(launcher).getIconCache()
                .getThemeIconFromIconCache(new ComponentName("com.example.mail", "com.example.mail.Main"));
        assertNotNull(themed);
        assertSame(themed, shown(launcher.getHotseat().getCurLayout().getChildAt(0)));
    }

    @Test
    public void updatedAppAndAppliedIconPackRedrawTheDock() {
        View dockView = launcher.getHotseat().getCurLayout().getChildAt(0);
        // Installing the package again under a new label and sending package event 2 for it
        // renames the dock view.
        installApp("com.example.mail", "Mailbox");
        launcher.getModel().onPackageEvent(2, "com.example.mail");
        idle();
        assertEquals("Mailbox", ((TextView) dockView).getText().toString());

        ComponentName pack = installApp("com.example.pack", "Pack");
        // The intent filter with the theme action lets the package appear as an icon pack in the
        // theme list.
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter(MineThemeTabView.THEME_ACTION));
        NewThemeTabActivity page = Robolectric.buildActivity(NewThemeTabActivity.class).setup().get();
        // Captured before applying, so the redraw can be checked by identity.
        Bitmap before = shown(dockView);
        ((ListView) page.themeView.getChildAt(0)).performItemClick(null, 1, 1);
        idle();
        assertEquals("com.example.pack", launcher.getModel().mIconCache.mThemePkgName);
        assertNotSame(before, shown(dockView));
        // A fresh IconStyler reads the applied pack back, so the choice was stored.
        assertEquals("com.example.pack", new IconStyler(launcher).iconStyle);
    }
}
