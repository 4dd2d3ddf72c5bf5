package com.welrovan.os14.launcher;

/**
 * The drop target that removes items from the desktop.
 */
public class DeleteDropTarget {

    /** Whether the dragged item is a folder on the desktop. */
    public static boolean isWorkspaceFolder(DropTarget.DragObject d) {
        return d != null && d.dragInfo instanceof FolderInfo
                && ((FolderInfo) d.dragInfo).container == LauncherSettings.Favorites.CONTAINER_DESKTOP;
    }
}
