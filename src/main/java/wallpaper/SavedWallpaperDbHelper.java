/*
 * Opens the saved wallpaper database at the version passed in, creating its single table of ids
 * and paths.
 */
package wallpaper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of saved wallpaper images. */
public class SavedWallpaperDbHelper extends SQLiteOpenHelper {
    public static int version = 2;

    public SavedWallpaperDbHelper(Context context, int version) {
        super(context, "saved_wallpaper_images.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS saved_wallpaper (_id INTEGER PRIMARY KEY, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade reruns the create statement. IF NOT EXISTS leaves an existing table and its
        // rows as they are.
        onCreate(db);
    }
}
