/*
 * Builds a desktop folder holding Mail and Maps directly in the favorites table before the
 * launcher starts, then drives the folder icon's quick-action menu. The tests cover renaming,
 * breaking the folder up, collapsing its span, opening its settings and editor, and picking
 * colours and styles from dialogs. Results are read back from the model, the content provider,
 * shared preferences and the started-activity queue.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The quick-action menu of a folder on the desktop. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionFolderTest {
    private ComponentName mail;
    private ComponentName maps;
    private long folderId;
    private Launcher launcher;
    private FolderIcon icon;

    @Before
    public void setUp() throws Exception {
        mail = installApp("com.example.mail", "Mail");
        maps = installApp("com.example.maps", "Maps");
        // The folder row is inserted first so its returned id can serve as the container of the
        // two app rows that follow.
        folderId = insert(Favorites.ITEM_TYPE_FOLDER, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 2, 2, "Work", null, -1);
        insert(Favorites.ITEM_TYPE_APPLICATION, folderId, 0, 0, 0, 1, 1, "Mail", mail, -1);
        insert(Favorites.ITEM_TYPE_APPLICATION, folderId, 0, 1, 0, 1, 1, "Maps", maps, -1);
        launcher = startLauncher();
        // The launcher starts only after the rows exist, and the view found for the folder's id is
        // expected to be a FolderIcon.
        icon = (FolderIcon) viewOf(launcher, folderId);
    }

    @Test
    public void renameOpensTheFolderWithItsNameToEdit() {
        pick(icon, 112);
        Folder folder = launcher.mWorkspace.getOpenFolder();
        assertNotNull(folder);
        // Rename opens the folder with its name field focused. The new name is expected on the
        // icon label only after the folder is closed and the looper idled.
        assertTrue(folder.mFolderName.hasFocus());
        folder.mFolderName.setText("Office");
        launcher.closeFolder();
        idle();
        assertEquals("Office", icon.mLabel.getText().toString());
    }

    @Test
    public void breakUpPutsTheAppsOnTheDesktopAndDropsTheFolder() {
        pick(icon, 110);
        // Breaking up removes the folder row, and each app must then have a desktop item among its
        // model entries with a view in the workspace. If none is found, onDesktop stays null and
        // the view lookup is given a null tag.
        assertFalse(inDatabase(folderId));
        for (ComponentName app : new ComponentName[]{mail, maps}) {
            ItemInfo onDesktop = null;
            for (ItemInfo item : LauncherModel.getItemInfoForComponentName(app)) {
                if (item.container == Favorites.CONTAINER_DESKTOP) {
                    onDesktop = item;
                }
            }
            assertNotNull(launcher.mWorkspace.getViewForTag(onDesktop));
        }
    }

    @Test
    public void settingsAndEditOpenForTheFolder() {
        pick(icon, 108);
        assertEquals(FolderSuperConfigActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Picking 123 collapses the folder first. Picking 108 again is then answered with a
        // dialog, whose item at index 4 is stored as 4 under the folder's "_preview_style" key.
        pick(icon, 123);
        pick(icon, 108);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals(4, launcher.getSharedPreferences("folder_config", Context.MODE_PRIVATE).getInt(folderId + "_preview_style", 0));
        pick(icon, 105);
        Intent edit = shadowOf(app()).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(folderId, edit.getLongExtra("id", -1));
    }

    @Test
    public void collapseBringsTheFolderToOneCell() {
        pick(icon, 123);
        idle();
        assertEquals(1, item(folderId).spanX);
        // The collapse is checked both in the in-memory item and in the row read back through the
        // content provider, so a span changed only in memory fails the test.
        try (android.database.Cursor c = app().getContentResolver().query(Favorites.getContentUri(folderId), null, null, null, null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow(Favorites.SPANX)));
        }
    }

    @Test
    public void colorsAndStyleArePickedAndKept() {
        pick(icon, 124);
        // Each dialog's chosen index leads to a stored value: index 2 of the first list gives
        // 0xFF007AFF as the search bar colour, index 1 stores style 1, and index 3 gives
        // 0xFF34C759 as the folder background.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(0xFF007AFF, SettingData.getSearchBarColor(launcher));
        pick(icon, 125);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, launcher.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).getInt("pref_search_bar_style", 0));
        pick(icon, 127);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(0xFF34C759, SettingData.getFolderBgColor(launcher));
    }
}
