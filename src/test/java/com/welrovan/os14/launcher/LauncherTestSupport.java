/*
 * Shared helpers that let launcher tests run under Robolectric. They install fake apps in the
 * shadow package manager and write desktop rows through the favorites content provider. They start
 * a fresh Launcher after clearing the process-wide app state, then read back the model, the views
 * and the database. Tests insert rows and install apps first and start the launcher after. Calls
 * that start background work, such as starting the launcher or picking a menu action, end with
 * idle(), so the loader's results are in place when assertions run.
 */
package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the launcher as Android would, over apps and desktop items that a test sets up. */
final class LauncherTestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the loader thread and the main thread finish what they were given. */
    static void idle() {
        // Four rounds, because a task run on one looper can post more work to another, and a
        // single pass over all loopers would leave that work queued.
        for (int i = 0; i < 4; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    /** A new process's launcher: the process-wide state of an earlier test is gone. */
    static Launcher startLauncher() throws Exception {
        return startLauncherController().get();
    }

    static ActivityController<Launcher> startLauncherController() throws Exception {
        // Clearing the value that the singleton holds, through reflection, makes the next access
        // build a new LauncherAppState with its own model and caches instead of reusing one left
        // by an earlier test.
        Field value = LauncherAppState.Instance.class.getDeclaredField("mValue");
        value.setAccessible(true);
        value.set(LauncherAppState.INSTANCE, null);
        ActivityController<Launcher> launcher = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return launcher;
    }

    static SlidingMenu sidebar(Launcher launcher) {
        return (SlidingMenu) ((ViewGroup) launcher.getWindow().getDecorView()).getChildAt(0);
    }

    /** The sidebar's entries, in its page (SidebarLayoutCustom) once it shows them. */
    static ViewGroup sidebarEntries(Launcher launcher) {
        // The 600 ms of main-looper time let the sidebar page post and run its delayed work before
        // its entries are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The path goes from the sliding menu to its view behind, then to that view's first child
        // (the sidebar page), then to the page's placeholder, and finally to the placeholder's
        // first child.
        return (ViewGroup) ((ViewGroup) ((SidebarLayoutCustom) sidebar(launcher).aboveView.viewBehind.getChildAt(0)).placeholder).getChildAt(0);
    }

    static ComponentName installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
        // The activity is always named after the package plus ".Main"; its MAIN and LAUNCHER
        // filter is what lets launcher queries list it.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    /**
     * Writes one desktop row through the favorites provider and returns the row id parsed from the
     * returned URI. Tests then use that id to find the item and its view.
     */
    static long insert(int itemType, long container, long screen, int x, int y, int spanX, int spanY, String title,
                       ComponentName component, int appWidgetId) {
        ContentValues values = new ContentValues();
        values.put(Favorites.ITEM_TYPE, itemType);
        values.put(Favorites.CONTAINER, container);
        values.put(Favorites.SCREEN, screen);
        values.put(Favorites.CELLX, x);
        values.put(Favorites.CELLY, y);
        values.put(Favorites.SPANX, spanX);
        values.put(Favorites.SPANY, spanY);
        values.put(Favorites.TITLE, title);
        values.put(Favorites.APPWIDGET_ID, appWidgetId);
        // Rows without a component, such as widgets, are stored with no intent column.
        if (component != null) {
            values.put(Favorites.INTENT, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(component).toUri(0));
        }
        return ContentUris.parseId(app().getContentResolver().insert(Favorites.CONTENT_URI, values));
    }

    static ItemInfo item(long id) {
        // The background model is read under its lock, since the loader thread fills it.
        synchronized (LauncherModel.sBgLock) {
            return LauncherModel.sBgDataModel.itemsIdMap.get(id);
        }
    }

    static View viewOf(Launcher launcher, long id) {
        return launcher.mWorkspace.getViewForTag(item(id));
    }

    /** Long-presses the view and picks the action with the key from its menu. */
    static void pick(View view, int key) {
        view.performLongClick();
        // The popup that the long-press opened is the latest one the shadow application saw; its
        // content is a LinearLayout whose rows carry Integer keys as tags.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        LinearLayout items = (LinearLayout) menu.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (Integer.valueOf(key).equals(items.getChildAt(i).getTag())) {
                items.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // Reached only when no row carries the key, so a missing action fails the test rather than
        // passing silently.
        throw new AssertionError("no action " + key + " in the menu");
    }

    /** Whether the database still holds the item. */
    static boolean inDatabase(long id) {
        try (android.database.Cursor c = app().getContentResolver().query(Favorites.getContentUri(id), null, null, null, null)) {
            // moveToFirst is false on an empty cursor, so a deleted row gives false.
            return c.moveToFirst();
        }
    }
}
