package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentValues;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

/**
 * An item of the desktop, the dock, a folder or the app library, as the database keeps it.
 */
public class ItemInfo {
    public static final int NO_ID = -1;

    public long id = NO_ID;
    /** One of LauncherSettings.Favorites.ITEM_TYPE_*. */
    public int itemType;
    /** The desktop, the dock, or the id of the folder that holds the item. */
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public CharSequence title;
    public ComponentName componentName;
    public UserHandleCompat user = UserHandleCompat.myUserHandle();

    public ComponentKey toComponentKey() {
        return new ComponentKey(componentName, user);
    }

    /** Writes the item's place and kind, for the database. */
    void onAddToDatabase(ContentValues values) {
        values.put(LauncherSettings.Favorites.ITEM_TYPE, itemType);
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screenId);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, spanX);
        values.put(LauncherSettings.Favorites.SPANY, spanY);
        values.put(LauncherSettings.Favorites.TITLE, title == null ? null : title.toString());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") title=" + title + ")";
    }
}
