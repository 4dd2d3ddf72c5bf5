/*
 * Names the favorites table, its columns and its codes for containers and item types.
 * LauncherProvider uses them to create and serve the table, and LauncherModel uses them to read
 * and write items.
 */
package com.welrovan.os14.launcher;

import android.net.Uri;

/**
 * The launcher's database of desktop items.
 */
public class LauncherSettings {
    public static final String AUTHORITY = "com.welrovan.os14.launcher.settings";

    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        /**
         * Addresses the whole table; getContentUri appends a row id for single-row access.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final String _ID = "_id";
        public static final String TITLE = "title";
        public static final String INTENT = "intent";
        public static final String CONTAINER = "container";
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String ITEM_TYPE = "itemType";
        public static final String APPWIDGET_ID = "appWidgetId";
        /** The name of an icon resource chosen for the item, if any. */
        public static final String ICON_RESOURCE = "iconResource";

        /**
         * Negative container codes mark special places; any other container value is the id of the
         * folder row that holds the item.
         */
        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;
        /** The all-apps list of most used shortcuts. */
        public static final int CONTAINER_SHORTCUT_RANK = -102;

        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_SHORTCUT = 1;
        public static final int ITEM_TYPE_FOLDER = 2;
        public static final int ITEM_TYPE_APPWIDGET = 4;
        public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;
        /** A folder of the app library. */
        public static final int ITEM_TYPE_APP_LIBRARY_FOLDER = -4;

        /**
         * Example: id 42 gives .../favorites/42, which LauncherProvider narrows to _id=42.
         */
        public static Uri getContentUri(long id) {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "/" + id);
        }
    }
}
