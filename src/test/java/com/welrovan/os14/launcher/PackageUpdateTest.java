/*
 * Checks how package events reach the launcher. An event comes either from a shadowed LauncherApps
 * notification or from a direct onPackageEvent call on the model. Either way it must update the
 * model, the desktop view, the favorites table and the preferences that track packages. setUp
 * starts a fresh launcher before each test, so its callbacks are registered before any event is
 * sent. The last test calls PackageChangeCallback directly and records each event as its code
 * followed by the package name.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.view.View;
import android.widget.TextView;

import com.android.wallpaper.module.PackageChangeCallback;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Package events, from LauncherApps through the model to the desktop and its database. */
@RunWith(RobolectricTestRunner.class)
public class PackageUpdateTest {
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        launcher = startLauncher();
    }

    private LauncherApps launcherApps() {
        return launcher.getSystemService(LauncherApps.class);
    }

    @Test
    public void anInstalledAppComesOntoTheDesktopAndLeavesWhenRemoved() {
        ComponentName notes = installApp("com.example.notes", "Notes");
        // installApp runs first, so that the add can find the package's launcher activity in the
        // shadow package manager.
        shadowOf(launcherApps()).notifyPackageAdded("com.example.notes");
        idle();
        ItemInfo item = LauncherModel.getItemInfoForComponentName(notes).get(0);
        assertTrue(inDatabase(item.id));
        View view = launcher.mWorkspace.getViewForTag(item);
        assertEquals("Notes", ((TextView) view).getText().toString());
        // An added package is also recorded in the "packages" set of the "t9_apps" preferences.
        assertTrue(launcher.getSharedPreferences("t9_apps", Context.MODE_PRIVATE).getStringSet("packages", null).contains("com.example.notes"));

        shadowOf(launcherApps()).notifyPackageRemoved("com.example.notes");
        idle();
        assertFalse(inDatabase(item.id));
        // A removed view has no parent cell layout, so null shows that it left the desktop.
        assertNull(launcher.mWorkspace.getParentCellLayoutForView(view));
        assertTrue(LauncherModel.getItemInfoForComponentName(notes).isEmpty());
    }

    @Test
    public void anUpdatedAppKeepsItsPlaceWithItsNewName() {
        ComponentName notes = installApp("com.example.notes", "Notes");
        shadowOf(launcherApps()).notifyPackageAdded("com.example.notes");
        idle();
        ItemInfo item = LauncherModel.getItemInfoForComponentName(notes).get(0);
        // Registers the same package again under a new label.
        installApp("com.example.notes", "Notebook");
        // onPackageEvent with code 2 takes the update path: the item keeps its id and place and
        // takes the new label.
        LauncherAppState.INSTANCE.getNoCreate().getModel().onPackageEvent(2, "com.example.notes");
        idle();
        assertEquals("Notebook", item.title.toString());
        assertEquals("Notebook", ((TextView) launcher.mWorkspace.getViewForTag(item)).getText().toString());
        // The updated package is also recorded where the settings read updated package names.
        assertTrue(SettingData.getUpdatePackageName(launcher).contains("com.example.notes"));
    }

    @Test
    public void onlyPackagesThatAnswerTheActionAreReported() {
        installApp("com.example.notes", "Notes");
        ArrayList<String> events = new ArrayList<>();
        // Each event is recorded as its code followed by the package, for example
        // "1com.example.notes".
        PackageChangeCallback callback = new PackageChangeCallback(launcher, Intent.ACTION_MAIN, (code, pkg) -> events.add(code + pkg));
        callback.onPackageAdded("com.example.notes", null);
        callback.onPackageAdded("com.example.none", null);
        callback.onPackageChanged("com.example.notes", null);
        callback.onPackageRemoved("com.example.none", null);
        callback.onPackagesAvailable(new String[]{"com.example.notes"}, null, true);
        callback.onPackagesAvailable(new String[]{"com.example.notes"}, null, false);
        callback.onPackagesUnavailable(new String[]{"com.example.notes"}, null, true);
        callback.onPackagesUnavailable(new String[]{"com.example.notes"}, null, false);
        callback.onPackagesSuspended(new String[]{"com.example.notes"}, null);
        callback.onPackagesUnsuspended(new String[]{"com.example.notes"}, null);
        ArrayList<String> expected = new ArrayList<>();
        // Eight events come from ten calls. The add of com.example.none gives nothing, as no
        // activity of it answers ACTION_MAIN, while its removal is still reported with code 3. The
        // six availability and suspension calls give five events, so one of them reports nothing.
        for (String e : new String[]{"1com.example.notes", "2com.example.notes", "3com.example.none", "2com.example.notes",
                "1com.example.notes", "3com.example.notes", "3com.example.notes", "1com.example.notes"}) {
            expected.add(e);
        }
        assertEquals(expected, events);
    }
}
