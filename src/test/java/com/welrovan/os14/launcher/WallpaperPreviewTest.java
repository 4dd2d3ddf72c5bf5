package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.wallpaper.picker.CustomizationPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The picker's wallpaper section shows the current home wallpaper, anew when it changes. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewTest {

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
        manager.setBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM);
        manager.setBitmap(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_LOCK);
        ActivityController<CustomizationPickerActivity> controller = Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        ImageView preview = controller.get().findViewById(com.android.wallpaper.R.id.wallpaper_section_preview);
        assertEquals(30, shownWidth(preview, 30));
        manager.setBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM);
        controller.pause().resume();
        assertEquals(40, shownWidth(preview, 40));
    }
}
