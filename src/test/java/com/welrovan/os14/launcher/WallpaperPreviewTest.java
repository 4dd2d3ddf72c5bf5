/*
 * Checks that the customization picker's wallpaper section shows the home wallpaper, and shows it
 * again after it changes, and that the single-image page loads the full bitmap before its Set
 * action works. Wallpapers are written through WallpaperManager, which in these tests is served by
 * WallpaperShadow and keeps a file per flag. Loading happens off the main thread, so shownWidth
 * polls by idling the looper and sleeping until the expected width shows.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import preview.WallpaperPreviewFragment;

/**
 * The picker's wallpaper section shows the current home wallpaper, anew when it changes; an image's
 * page loads the whole wallpaper before Set works.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewTest {

    /**
     * Tries up to 100 times, idling and sleeping 20 ms each time, which is about 2 s in all. It
     * returns the width shown even on a timeout, so a mismatch fails in the caller's assertEquals.
     * If by then no BitmapDrawable is shown, the cast throws instead.
     */
    private static int shownWidth(ImageView preview, int expected) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            if (preview.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == expected) {
                break;
            }
            Thread.sleep(20);
        }
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void sectionShowsTheHomeWallpaperAndFollowsAChange() throws Exception {
        WallpaperManager manager = WallpaperManager.getInstance(app());
        // Home and lock get different widths, 30 and 50, so a width of 30 proves the section shows
        // the home wallpaper and not the lock one.
        manager.setBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM);
        manager.setBitmap(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_LOCK);
        ActivityController<CustomizationPickerActivity> controller = Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        ImageView preview = controller.get().findViewById(com.android.wallpaper.R.id.wallpaper_section_preview);
        assertEquals(30, shownWidth(preview, 30));
        manager.setBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM);
        // Pausing and resuming is the event that makes the section reload; the new home width of
        // 40 must then appear.
        controller.pause().resume();
        assertEquals(40, shownWidth(preview, 40));
    }

    @Test
    public void imagePageLoadsTheWholeWallpaperThenShowsSetInItsColours() throws Exception {
        Bitmap red = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFF80000);
        File image = new File(app().getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, new Intent().setData(Uri.fromFile(image))).setup().get();
        WallpaperPreviewFragment page = (WallpaperPreviewFragment) set.getSupportFragmentManager().findFragmentById(R.id.wallpaper_preview);
        // The Set action is taken as the root's second child; it becomes enabled only after the
        // image has loaded.
        View action = ((ViewGroup) page.rootView).getChildAt(1);
        ThemePagesTest.waitFor(action::isEnabled);
        // The one-second advance lets the fade-in end, so the alpha is exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, action.getAlpha(), 0f);
        // The action's background is expected to take the image's own colour, 0xFFF80000, the same
        // value the PNG was filled with.
        assertEquals(0xFFF80000, ((ColorDrawable) action.getBackground()).getColor());
        assertEquals(30, ((BitmapDrawable) page.holder.imageView.getDrawable()).getBitmap().getWidth());
    }
}
