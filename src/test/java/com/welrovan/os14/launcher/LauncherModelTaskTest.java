/*
 * Tests the launcher model's database writes against a started launcher. Updates must reach the
 * content provider and move items in and out of the in-memory desktop list as their container
 * changes. Deletes must remove the row and the cached item, and also the files and preference
 * entries kept for that item's id. The cleanup depends on the item's kind: shortcuts, folders, and
 * several custom widgets. Each write is queued, so every call is followed by idle before anything
 * is checked.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

/** The model's database writes: a batch of updates, and deletes with their clean-up by kind. */
@RunWith(RobolectricTestRunner.class)
public class LauncherModelTaskTest {
    private ComponentName mail;
    private long mailId;
    private long folderId;
    private Context context;

    @Before
    public void setUp() throws Exception {
        mail = installApp("com.example.mail", "Mail");
        // Mail and the Work folder are inserted before the launcher starts, so the loader has both
        // in the model when each test begins.
        mailId = insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 1, 1, "Mail", mail, -1);
        folderId = insert(Favorites.ITEM_TYPE_FOLDER, Favorites.CONTAINER_DESKTOP, 0, 1, 0, 1, 1, "Work", null, -1);
        context = startLauncher();
    }

    /**
     * Adds a custom widget with the given app widget id to the desktop through the model, and
     * returns the row id that addItemToDatabase left on the info.
     */
    private long widget(int appWidgetId, int y) {
        LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(appWidgetId, Favorites.ITEM_TYPE_CUSTOM_APPWIDGET);
        LauncherModel.addItemToDatabase(context, info, Favorites.CONTAINER_DESKTOP, 1, 0, y);
        return info.id;
    }

    /**
     * Deletes the item, runs the queued write, then checks that both the database row and the
     * model's cached item are gone.
     */
    private void delete(long id) {
        LauncherModel.deleteItemFromDatabase(context, item(id));
        idle();
        assertFalse(inDatabase(id));
        assertNull(item(id));
    }

    @Test
    public void updatesAreWrittenAndTheDesktopListFollowsTheContainer() {
        ItemInfo mailItem = item(mailId);
        mailItem.cellX = 3;
        LauncherModel.updateItemInDatabase(context, mailItem);
        idle();
        // The row is read back through its own content URI, so the new cellX of 3 must have
        // reached the provider.
        try (Cursor c = context.getContentResolver().query(Favorites.getContentUri(mailId), null, null, null, null)) {
            c.moveToFirst();
            assertEquals(3, c.getInt(c.getColumnIndexOrThrow(Favorites.CELLX)));
        }
        // The container change is checked both ways. Moving into the folder must drop mail from
        // the desktop list, and moving back must add it again.
        mailItem.container = folderId;
        LauncherModel.updateItemInDatabase(context, mailItem);
        idle();
        assertFalse(LauncherModel.sBgDataModel.workspaceItems.contains(mailItem));
        mailItem.container = Favorites.CONTAINER_DESKTOP;
        LauncherModel.updateItemInDatabase(context, mailItem);
        idle();
        assertTrue(LauncherModel.sBgDataModel.workspaceItems.contains(mailItem));
    }

    @Test
    public void deletingShortcutsAndFoldersForgetsTheirSettings() {
        SharedPreferences prefs = context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(DockGesturesInfo.prefKey(mailId), 2).commit();
        context.getSharedPreferences("multi_user", Context.MODE_PRIVATE).edit().putInt(String.valueOf(mailId), 10).commit();
        SharedPreferences folderConfig = context.getSharedPreferences("folder_config", Context.MODE_PRIVATE);
        // The second key belongs to the id folderId + 10. For a folder id of 2, deleting must
        // remove "2_preview_style" but keep "12_preview_style", which shows that removal matches
        // the exact id and not a shared prefix.
        folderConfig.edit().putInt(folderId + "_preview_style", 3).putInt((folderId + 10) + "_preview_style", 1).commit();
        // The folder is fetched before it is deleted, because item(folderId) returns null
        // afterwards.
        ItemInfo folder = item(folderId);

        delete(mailId);
        assertFalse(prefs.contains(DockGesturesInfo.prefKey(mailId)));
        assertFalse(context.getSharedPreferences("multi_user", Context.MODE_PRIVATE).contains(String.valueOf(mailId)));
        assertFalse(LauncherModel.sBgDataModel.workspaceItems.contains(item(mailId)));

        delete(folderId);
        assertFalse(folderConfig.contains(folderId + "_preview_style"));
        assertTrue(folderConfig.contains((folderId + 10) + "_preview_style"));
        assertNull(LauncherModel.sBgDataModel.folders.get(folderId));
        assertFalse(LauncherModel.sBgDataModel.workspaceItems.contains(folder));
    }

    @Test
    public void deletingWidgetsRemovesTheirPhotosAndSettings() throws Exception {
        long frame = widget(8030, 0);
        long gallery = widget(8102, 1);
        long photo = widget(8023, 2);
        long switches = widget(8089, 3);
        long flip = widget(8026, 4);
        // Real files are created so the test can check that deleting a widget removes the photo
        // files its settings point to, not just the keys.
        File framePhoto = new File(context.getFilesDir(), "frame.jpg");
        File galleryPhoto = new File(context.getFilesDir(), "gallery.jpg");
        File single = new File(context.getFilesDir(), "single.jpg");
        for (File f : new File[]{framePhoto, galleryPhoto, single}) {
            assertTrue(f.createNewFile());
        }
        SharedPreferences box = context.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE);
        // Every preference key is built from a widget's row id, so entries for other items are
        // untouched.
        box.edit().putString("frame_widget_" + frame + "_photo_path", framePhoto.getPath())
                .putString("frame_widget_" + frame + "_frame_name", "Film").commit();
        SharedPreferences prefs = context.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE);
        prefs.edit().putStringSet("pref_gallery_content_uri_" + gallery, Collections.singleton(galleryPhoto.getPath()))
                .putString("pref_gallery_content_uri_" + photo, single.getPath()).commit();
        SharedPreferences order = context.getSharedPreferences("switch_order", Context.MODE_PRIVATE);
        order.edit().putString(String.valueOf(switches), "wifi,bluetooth").commit();
        SharedPreferences flipPrefs = context.getSharedPreferences("flip_widget_pref", Context.MODE_PRIVATE);
        flipPrefs.edit().putInt(flip + "_style", 1).commit();

        for (long id : new long[]{frame, gallery, photo, switches, flip}) {
            // Each info is taken before delete, because the model no longer returns it afterwards.
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) item(id);
            delete(id);
            assertFalse(LauncherModel.sBgDataModel.appWidgets.contains(info));
        }
        assertFalse(framePhoto.exists());
        assertFalse(box.contains("frame_widget_" + frame + "_frame_name"));
        assertFalse(galleryPhoto.exists());
        assertFalse(single.exists());
        assertFalse(prefs.contains("pref_gallery_content_uri_" + gallery));
        assertFalse(order.contains(String.valueOf(switches)));
        assertFalse(flipPrefs.contains(flip + "_style"));
    }
}
