/*
 * Stores launcher items in one SQLite table, favorites, and serves it as a content provider whose
 * URIs may end in a row id. Query, update and delete pass the caller's selection through where,
 * which narrows it to that id. Insert ignores the URI and returns the new row's URI, or null when
 * SQLite rejects the row.
 */
package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;

/**
 * Serves the favorites table, content://com.welrovan.os14.launcher.settings/favorites[/id].
 */
public class LauncherProvider extends ContentProvider {
    private DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /** The selection for uri: its id, if it names one, and the caller's selection. */
    private static String where(Uri uri, String selection) {
        // Example: .../favorites has one path segment and keeps the caller's selection;
        // .../favorites/7 has two and gives "_id=7", or "_id=7 AND (title=?)" when a selection is
        // passed.
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = Favorites._ID + "=" + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mOpenHelper.getReadableDatabase().query(Favorites.TABLE_NAME, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure.
        long id = mOpenHelper.getWritableDatabase().insert(Favorites.TABLE_NAME, null, values);
        return id < 0 ? null : Favorites.getContentUri(id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().update(Favorites.TABLE_NAME, values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mOpenHelper.getWritableDatabase().delete(Favorites.TABLE_NAME, where(uri, selection), selectionArgs);
    }

    static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // With version 1 and an empty onUpgrade, the table is created only when the database
            // file does not exist yet.
            super(context, "launcher.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // appWidgetId defaults to -1 for rows that are not widgets; with AUTOINCREMENT, ids of
            // deleted rows are not reused.
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, intent TEXT,"
                    + " container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                    + " spanY INTEGER, itemType INTEGER, appWidgetId INTEGER NOT NULL DEFAULT -1,"
                    + " iconResource TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
