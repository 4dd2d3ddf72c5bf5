/*
 * Puts Maps and Mail on the desktop through the favorites table and starts the launcher. The tests
 * then check the page-moving and locate entries of Mail's quick-action menu against the model and
 * the workspace's current page.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moving an app between desktop pages, and finding it. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionPagesTest {
    private ComponentName mail;
    private long mailId;
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        ComponentName maps = installApp("com.example.maps", "Maps");
        mail = installApp("com.example.mail", "Mail");
        insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 0, 0, 0, 1, 1, "Maps", maps, -1);
        mailId = insert(Favorites.ITEM_TYPE_APPLICATION, Favorites.CONTAINER_DESKTOP, 1, 0, 0, 1, 1, "Mail", mail, -1);
        launcher = startLauncher();
    }

    /**
     * A move gives the app a new model item, so the current item is looked up by component each
     * time instead of by the id kept from setUp.
     */
    private ItemInfo mailNow() {
        return LauncherModel.getItemInfoForComponentName(mail).get(0);
    }

    @Test
    public void moveToTheFirstPageTakesItsFirstFreeCell() {
        pick(viewOf(launcher, mailId), 115);
        ItemInfo moved = mailNow();
        // Maps holds the first cell of page 0, so Mail lands in the next free cell, cellX 1. Its
        // old row is gone from the database and the workspace shows page 0.
        assertEquals(0, moved.screenId);
        assertEquals(1, moved.cellX);
        assertFalse(inDatabase(mailId));
        assertEquals(0, launcher.mWorkspace.getCurrentPage());
    }

    @Test
    public void moveToTheSecondAndLastPages() {
        pick(viewOf(launcher, mailId), 115);
        ItemInfo first = mailNow();
        // Each pick uses the fresh item's id because every move replaces it. The final check
        // ensures repeated moves leave exactly one item for the component.
        pick(viewOf(launcher, first.id), 116);
        assertEquals(1, mailNow().screenId);
        pick(viewOf(launcher, mailNow().id), 115);
        pick(viewOf(launcher, mailNow().id), 117);
        assertEquals(1, mailNow().screenId);
        assertEquals(1, LauncherModel.getItemInfoForComponentName(mail).size());
    }

    @Test
    public void locateSnapsToTheAppsPage() {
        assertEquals(0, launcher.mWorkspace.getCurrentPage());
        // Locate snaps the workspace from page 0 to Mail's page 1 and leaves no folder open.
        pick(viewOf(launcher, mailId), 119);
        assertEquals(1, launcher.mWorkspace.getCurrentPage());
        assertNull(launcher.mWorkspace.getOpenFolder());
    }
}
