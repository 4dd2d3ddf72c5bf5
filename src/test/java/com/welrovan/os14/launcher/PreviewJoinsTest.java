/*
 * Drives the store's wallpaper page into its effect preview under Robolectric. It then checks that
 * the first click on the download button stores the wallpaper, and that a second click, with no
 * reward earned, starts nothing.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.tortadex.preview.DownloadButton;
import com.tortadex.preview.PreviewActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store wallpaper's effect preview: its download and the rewarded unlock of editing. */
@RunWith(RobolectricTestRunner.class)
public class PreviewJoinsTest {

    @Test
    public void downloadThenEditingStaysLockedWithoutAReward() {
        // The page reads its wallpaper from the "wallpaper_data" extra, and the name given here is
        // the key later looked up in the "wallpaper_downloads" preferences.
        Intent open = new Intent(app(), WallpaperSetActivity.class)
                .putExtra("wallpaper_data", new com.welrovan.theme.store.WallpaperInfo("Dunes", android.R.drawable.star_on));
        WallpaperSetActivity page = Robolectric.buildActivity(WallpaperSetActivity.class, open).setup().get();
        // The last child of the page's root layout is taken as the button that leads to the
        // preview, so reordering that layout's children changes which view is clicked.
        ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) layout.getChildAt(layout.getChildCount() - 1)).performClick();
        // Reading the started intent here removes it from the recorded starts, so the final null
        // check sees only starts made after this point.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        preview.downloadButton.performClick();
        assertEquals(DownloadButton.STATE_DOWNLOADED, preview.downloadButton.state);
        assertTrue(preview.wallpaperItem.downloaded);
        assertNotNull(app().getSharedPreferences("wallpaper_downloads", 0).getString("Dunes", null));
        // The second click comes once the button is in its downloaded state, and the test expects
        // rewardEarned to stay false and no activity to be recorded as started.
        preview.downloadButton.performClick();
        assertFalse(preview.rewardEarned);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
