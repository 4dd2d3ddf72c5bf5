/*
 * Tests the compose widget's photo handling against a desktop widget row inserted as a custom
 * widget and typed "Photo". Tapping the widget's photo starts the system photo picker, and the
 * picked file is fed back through receiveResult. The launcher then shows a square crop and keeps a
 * copy named after the widget id. The compose sheet fragment tagged "compose_widget" is found
 * after idling, and its photo panel's heart toggles favourites stored through
 * WidgetImageFavorites.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;

import data.WidgetImageFavorites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The compose widget's photo, picked with the photo picker, and the favourites of the widgets' photos. */
@RunWith(RobolectricTestRunner.class)
public class ComposeWidgetTest {

    /** The open compose widget sheet: its progress, list of kinds and photo panel. */
    static LinearLayout sheet(Launcher launcher) {
        // Idling lets the sheet's fragment transaction commit, so findFragmentByTag finds it.
        idle();
        return (LinearLayout) launcher.getSupportFragmentManager().findFragmentByTag("compose_widget").getView();
    }

    static RecyclerView sheetList(Launcher launcher) {
        // Child 1 of the sheet is the list of kinds, between the progress view and the photo
        // panel.
        return (RecyclerView) sheet(launcher).getChildAt(1);
    }

    private static long photoWidget() {
        // Inserts a 2x2 custom widget on the desktop, whose row id also names its photo file.
        long id = insert(Favorites.ITEM_TYPE_CUSTOM_APPWIDGET, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 2, 2, null, null, 8032);
        // Marking the widget "Photo" makes its view show the photo that is tapped below.
        settings.ComposeWidgetTypes.setWidgetType(app(), (int) id, "Photo");
        return id;
    }

    @Test
    public void pickedPhotoShowsCroppedInTheWidgetAndIsKept() throws Exception {
        long id = photoWidget();
        Launcher launcher = startLauncher();
        // Child 1 of the compose widget view is the photo image.
        ImageView photo = (ImageView) ((ComposeWidgetView) viewOf(launcher, id)).getChildAt(1);
        photo.performClick();
        Intent picker = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        File picked = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300x100 picture is wider than it is tall, so the square result below shows it was
            // cropped.
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The shown bitmap is square, with a side of half the screen width.
        int side = app().getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(side, shown.getWidth());
        assertEquals(side, shown.getHeight());
        assertTrue(new File(app().getFilesDir(), "compose_photo_" + id + ".png").exists());
    }

    @Test
    public void heartMakesAPhotoAFavouriteAndBack() throws Exception {
        long id = photoWidget();
        String name = "compose_photo_" + id + ".png";
        // An existing photo file gives the panel a photo to mark.
        assertTrue(new File(app().getFilesDir(), name).createNewFile());
        Launcher launcher = startLauncher();
        // Two passes: favourite 1 marks the photo, and favourite 0 unmarks it again.
        for (int favourite = 1; favourite >= 0; favourite--) {
            pick(viewOf(launcher, id), 105);
            // Child 2 of the sheet is the photo panel. In its first row, child 1 is the heart and
            // child 2 is the count.
            LinearLayout row = (LinearLayout) ((LinearLayout) sheet(launcher).getChildAt(2)).getChildAt(0);
            TextView count = (TextView) row.getChildAt(2);
            // The sheet opened again shows what the last tap left.
            assertEquals(String.valueOf(1 - favourite), count.getText().toString());
            row.getChildAt(1).performClick();
            assertEquals(String.valueOf(favourite), count.getText().toString());
            assertEquals(favourite == 1 ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite,
                    shadowOf(((ImageView) row.getChildAt(1)).getDrawable()).getCreatedFromResId());
            assertEquals(favourite == 1, WidgetImageFavorites.isFavorite(launcher, name));
            ((DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("compose_widget")).dismissNow();
        }
        // After the second pass, the name is gone from the stored favourites.
        assertFalse(WidgetImageFavorites.favorites(launcher).contains(name));
    }
}
