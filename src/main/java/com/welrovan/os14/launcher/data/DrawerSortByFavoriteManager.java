/*
 * Keeps launch counts per package name in a SQLite table in drawer_sort.db, through one helper
 * shared by the whole process. getInstance creates it lazily under the class lock and hands it the
 * application context, so the shared helper does not hold on to an activity. The table is created
 * on the first open, and deleteItemFromDB removes a package's row.
 */
package com.welrovan.os14.launcher.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * How often each app was opened, for sorting the app drawer by favourites.
 */
public class DrawerSortByFavoriteManager extends SQLiteOpenHelper {
    private static DrawerSortByFavoriteManager sInstance;

    private DrawerSortByFavoriteManager(Context context) {
        super(context, "drawer_sort.db", null, 1);
    }

    public static synchronized DrawerSortByFavoriteManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DrawerSortByFavoriteManager(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With packageName as the primary key, each package has at most one row, and a count
        // starts at zero unless a value is given.
        db.execSQL("CREATE TABLE favorite (packageName TEXT PRIMARY KEY, launchCount INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Forgets the package's count. */
    public void deleteItemFromDB(String packageName) {
        getWritableDatabase().delete("favorite", "packageName=?", new String[]{packageName});
    }
}
