/*
 * Covers the wallpaper picker, the crop screens, the GL wallpaper wall, the photo editor and the
 * frame widget editor. Most tests write a small 40×20 PNG with png, build the screen with
 * Robolectric, and then poll with waitFor, because image loading finishes off the main thread.
 * Started activities are read back through shadowOf(...).getNextStartedActivity. The wall test
 * calls the GL renderer's callbacks by hand in surface order, and the editor tests drive tasks
 * directly and then idle the main looper.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static com.welrovan.os14.launcher.ThemePagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.documentfile.provider.DocumentFile;

import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.midelor.wallpaperwall.views.WallGLSurfaceView;
import com.tortadex.edit.EditActivity;
import com.tortadex.edit.EditSheetFragment;
import com.tortadex.parallax.ParallaxItem;
import com.tortadex.photo.PhotoItem;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.media.tasks.UiUpdateTask;
import com.midelor.wallpaperwall.WallpaperRenderer;
import themeutil.WallpaperRepository;

/** The wallpaper picker and crop screens, the wallpaper wall, and the editors. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerTest {

    /**
     * Creates the folder when it is missing and writes a 40×20 PNG; later tests rely on that
     * width, for example textureWidth being 40.
     */
    private static File png(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A single press at (5, 5) whose down time and event time are the same moment; tests send it
     * alone to start a tap or a hold.
     */
    private static MotionEvent down() {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0);
    }

    @Test
    public void pickerPreviewsExploresAndShowsTheWholeWallpaperWhenHeld() throws Exception {
        File image = png(app().getCacheDir(), "sea.png");
        ComponentName viewer = new ComponentName("com.example.gallery", "com.example.gallery.Viewer");
        // A viewer that accepts file URIs for ACTION_VIEW is registered first; the test then waits
        // for the explore button to become visible.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("file");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        ActivityController<WallpaperPickerActivity> controller = Robolectric.buildActivity(WallpaperPickerActivity.class,
                new Intent().setData(Uri.fromFile(image))).setup();
        WallpaperPickerActivity picker = controller.get();
        ImageView preview = picker.findViewById(com.android.wallpaper.R.id.wallpaper_preview);
        View explore = picker.findViewById(com.android.wallpaper.R.id.explore_button);
        // Waits until Set is enabled, the preview has a drawable and explore is visible, because
        // these are reached only after the image loads.
        waitFor(() -> picker.setButton.isEnabled() && preview.getDrawable() != null && explore.getVisibility() == View.VISIBLE);
        explore.performClick();
        idle();
        assertEquals(Uri.fromFile(image), shadowOf(picker).getNextStartedActivity().getData());
        ViewGroup bar = (ViewGroup) picker.findViewById(com.android.wallpaper.R.id.pick_image_button).getParent();
        // The last child of the bar holding the pick-image button is the control that opens the
        // cropper with the same image URI.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals(WallpaperCropperActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(image), crop.getData());

        // Gives the window focus before the press; holding the press for the long-press timeout
        // then hides the Set button.
        controller.windowFocusChanged(true);
        preview.dispatchTouchEvent(down());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        assertEquals(View.GONE, picker.setButton.getVisibility());
    }

    @Test
    public void pickerShowsTheNewestSavedWallpaperOfTheDatabaseKeptInTheCache() throws Exception {
        File image = png(app().getFilesDir(), "saved.png");
        // The database is placed in the cache dir at version 2 with a single row; the picker is
        // expected to show that row's image and to delete this file.
        File old = new File(app().getCacheDir(), "saved_wallpaper_images.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
        db.execSQL("CREATE TABLE saved_wallpaper (_id INTEGER PRIMARY KEY, path TEXT)");
        db.execSQL("INSERT INTO saved_wallpaper (path) VALUES (?)", new Object[]{image.getPath()});
        db.setVersion(2);
        db.close();
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        waitFor(() -> picker.setButton.isEnabled());
        ViewGroup bar = (ViewGroup) picker.findViewById(com.android.wallpaper.R.id.pick_image_button).getParent();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals(Uri.fromFile(image), shadowOf(picker).getNextStartedActivity().getData());
        assertFalse(old.exists());
    }

    @Test
    public void cropClosesOnAnImageThatDoesNotLoad() throws Exception {
        // Points the crop screen at a file that was never written, so loading fails; it must
        // finish and show the load-error toast.
        WallpaperCropActivity crop = Robolectric.buildActivity(WallpaperCropActivity.class,
                new Intent().setData(Uri.fromFile(new File(app().getCacheDir(), "gone.png")))).setup().get();
        waitFor(crop::isFinishing);
        assertEquals(app().getString(R.string.wallpaper_load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperWallMovesOnWhenTapped() throws Exception {
        // Two images are written so that the wall has a different photo to move to after a tap.
        png(WallpaperRepository.dir(), "a.png");
        png(WallpaperRepository.dir(), "b.png");
        WallpaperWallPreviewActivity wall = Robolectric.buildActivity(WallpaperWallPreviewActivity.class).setup().get();
        WallGLSurfaceView view = wall.findViewById(com.midelor.wallpaperwall.R.id.wall_gl_view);
        WallpaperRenderer renderer = view.renderer;
        // Callbacks run in surface order with a 100×200 size and a first frame; the frame after
        // the tap must show a different image path.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 100, 200);
        renderer.onDrawFrame(null);
        String first = ((PhotoItem) renderer.photo.configItem).imagePath;
        assertEquals(40, renderer.photo.textureWidth);
        view.dispatchTouchEvent(down());
        assertTrue(renderer.touched);
        renderer.onDrawFrame(null);
        assertNotEquals(first, ((PhotoItem) renderer.photo.configItem).imagePath);
    }

    @Test
    public void editorSheetTakesHalfTheScreenAndAFolderBecomesAParallaxLayer() throws Exception {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        LauncherTestSupport.idle();
        android.widget.LinearLayout root = (android.widget.LinearLayout) ((android.view.ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        // The fifth child of the root opens the bottom sheet tagged sheet, whose peek height is
        // half the display height, for example 1920 / 2 = 960 after integer division.
        root.getChildAt(4).performClick();
        idle();
        EditSheetFragment sheet = (EditSheetFragment) editor.getSupportFragmentManager().findFragmentByTag("sheet");
        assertEquals(editor.getResources().getDisplayMetrics().heightPixels / 2, sheet.behavior.getPeekHeight());

        File folder = new File(app().getCacheDir(), "hills");
        png(folder, "far.png");
        // Kind 4 with a folder holding one PNG is expected to add one parallax item that has one
        // image.
        new UiUpdateTask(4, editor, DocumentFile.fromFile(folder)).run();
        idle();
        assertEquals(1, editor.effectItems.size());
        assertEquals(1, ((ParallaxItem) editor.effectItems.get(0)).images.length);
    }

    @Test
    public void frameEditorSavesTheFrameAndCloses() throws Exception {
        File photo = png(app().getCacheDir(), "me.png");
        FrameEditActivity frames = Robolectric.buildActivity(FrameEditActivity.class, new Intent()
                .putExtra("widget_id", 7).putExtra("photo_path", photo.getPath())).setup().get();
        androidx.recyclerview.widget.RecyclerView list = frames.findViewById(R.id.frame_list);
        // The RecyclerView is measured and laid out by hand, because without layout it creates no
        // child views to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        frames.findViewById(R.id.frame_done).performClick();
        waitFor(frames::isFinishing);
        android.content.SharedPreferences prefs = app().getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE);
        // Preference keys carry the widget id from the extras, 7, and the id is also stored as
        // text.
        assertEquals("7", prefs.getString("frame_widget_7_widget_id", null));
        assertEquals(app().getResources().getStringArray(R.array.frame_names)[0], prefs.getString("frame_widget_7_frame_name", null));
        // The ternary turns the file check into a null test, so this holds only when
        // files/frame/me.png exists.
        assertNotNull(new File(new File(app().getFilesDir(), "frame"), "me.png").exists() ? "" : null);
    }
}
