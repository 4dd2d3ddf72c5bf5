/*
 * Answers the picker through two calls: update writes either the chosen grid size or the
 * themed-icon switch into the settings preferences, and query builds the grid list again on each
 * call from the presets and the grid in use. Each other URI or operation does nothing and returns
 * null or zero. Writes go through apply, so they show in the preferences at once and reach disk
 * later.
 */
package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.TreeSet;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The launcher's customization settings that the picker sets: "icon_themed_preview" keeps whether
 * themed icons are on ("boolean_value") in the launcher's preferences; "list_options" lists the
 * desktop's grids ("name" such as "4x6", "is_default" 1 for the one in use); "default_grid" sets
 * the grid by its name.
 */
public class GridCustomizationProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if ("default_grid".equals(uri.getLastPathSegment())) {
            // A name such as "5x6" splits into "5" and "6": 5 columns and 6 rows. A name without
            // "x" or with non-digit parts throws here.
            String[] size = values.getAsString("name").split("x");
            getContext().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).edit().putInt("pref_desktop_grid_column", Integer.parseInt(size[0]))
                    .putInt("pref_desktop_grid_row", Integer.parseInt(size[1])).apply();
            // Reports one row changed. Any URI other than the two handled here returns 0 below.
            return 1;
        }
        if (!"icon_themed_preview".equals(uri.getLastPathSegment())) {
            return 0;
        }
        getContext().getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("pref_themed_icons", values.getAsBoolean("boolean_value")).apply();
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"list_options".equals(uri.getLastPathSegment())) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"name", "is_default"});
        // Built the same way as a list entry, such as "5x6", so the two can be compared as
        // strings.
        String current = SettingData.getDesktopGridColumn(getContext()) + "x" + SettingData.getDesktopGridRow(getContext());
        // The TreeSet sorts by string and drops duplicates. The grid in use therefore appears
        // once, even when it is a preset, and a size like 6x7 joins the list in sorted place after
        // 5x6.
        for (String grid : new TreeSet<>(Arrays.asList("4x5", "4x6", "5x5", "5x6", current))) {
            // is_default is 1 only for the row equal to the grid in use.
            cursor.addRow(new Object[] {grid, grid.equals(current) ? 1 : 0});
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
