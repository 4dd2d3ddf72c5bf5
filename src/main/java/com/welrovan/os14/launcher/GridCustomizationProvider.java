package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The launcher's customization settings that the picker sets: "icon_themed_preview" keeps whether
 * themed icons are on ("boolean_value") in the launcher's preferences.
 */
public class GridCustomizationProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!"icon_themed_preview".equals(uri.getLastPathSegment())) {
            return 0;
        }
        getContext().getSharedPreferences(com.welrovan.os14.launcher.setting.data.SettingData.PREFS, 0).edit()
                .putBoolean("pref_themed_icons", values.getAsBoolean("boolean_value")).apply();
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
