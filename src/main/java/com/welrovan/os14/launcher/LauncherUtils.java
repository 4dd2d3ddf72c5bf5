/*
 * Starts system screens for an app and removes a desktop item. Each of the three app actions hands
 * an Intent to the launcher; removeItem takes the item out of its folder or off its page, then
 * deletes it from the database.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Actions on apps and desktop items.
 */
public final class LauncherUtils {

    public static void viewAppDetail(Launcher launcher, String packageName) {
        // The details screen is addressed by a package URI, and FLAG_ACTIVITY_NEW_TASK starts it
        // in a task of its own.
        launcher.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void uninstallApp(Launcher launcher, String packageName) {
        launcher.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void shareApp(Launcher launcher, CharSequence title, String packageName) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, title + " https://play.google.com/store/apps/details?id=" + packageName);
        launcher.startActivity(Intent.createChooser(send, title));
    }

    /** Takes the item off the desktop or out of its folder, and out of the database. */
    public static void removeItem(Launcher launcher, DropTarget.DragObject dragObject, ItemInfo info) {
        FolderInfo folder;
        // The folder map is read under sBgLock; the item's container id finds the folder when the
        // item sits in one.
        synchronized (LauncherModel.sBgLock) {
            folder = LauncherModel.sBgDataModel.folders.get(info.container);
        }
        if (folder != null && info instanceof ShortcutInfo) {
            folder.remove((ShortcutInfo) info, false);
        } else {
            // When the item is not in a folder or is not a shortcut, its view is found by tag
            // identity; with no view or no page, only the database row is deleted.
            View view = launcher.mWorkspace.getViewForTag(info);
            CellLayout page = view == null ? null : launcher.mWorkspace.getParentCellLayoutForView(view);
            if (page != null) {
                page.removeView(view);
            }
        }
        LauncherModel.deleteItemFromDatabase(launcher, info);
    }
}
