/*
 * Deletes a shortcut from the database and, when a folder is given, from that folder's contents.
 * When that empties the folder, the folder leaves sAppLibraryFolders and its database contents are
 * deleted too.
 */
package com.welrovan.os14.launcher;

import android.content.Context;

/**
 * Takes an app out of its app-library folder, and the folder away once it is empty.
 */
public class AppLibraryRemoveTask implements Runnable {
    private final FolderInfo folder;
    private final ShortcutInfo shortcut;
    private final Context context;

    public AppLibraryRemoveTask(FolderInfo folder, ShortcutInfo shortcut, Context context) {
        this.folder = folder;
        this.shortcut = shortcut;
        this.context = context;
    }

    @Override
    public void run() {
        LauncherModel.deleteItemFromDatabase(context, shortcut);
        if (folder == null) {
            return;
        }
        // sBgLock guards the contents change and the folder-map removal, so other code holding the
        // same lock never sees an empty folder still registered.
        synchronized (LauncherModel.sBgLock) {
            folder.contents.remove(shortcut);
            if (!folder.contents.isEmpty()) {
                return;
            }
            LauncherModel.sAppLibraryFolders.remove(folder.id);
        }
        // Runs after the lock is released, only for a folder that just became empty.
        LauncherModel.deleteFolderContentsFromDatabase(context, folder);
    }
}
