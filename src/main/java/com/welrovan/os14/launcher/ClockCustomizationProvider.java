package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The clock faces that the picker offers ("list_options"): the clock widget's styles, "id" its
 * place and "title" its name; the styles have no pictures, so "thumbnail" and "preview" are empty.
 */
public class ClockCustomizationProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"list_options".equals(uri.getLastPathSegment())) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "title", "thumbnail", "preview"});
        String[] styles = getContext().getResources().getStringArray(R.array.clock_style_names);
        for (int i = 0; i < styles.length; i++) {
            cursor.addRow(new Object[] {String.valueOf(i), styles[i], "", ""});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
