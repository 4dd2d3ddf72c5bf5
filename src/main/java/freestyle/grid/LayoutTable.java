/*
 * SQLite store of one text value per free-style widget, keyed by widget id in table layout of
 * freestyle.db. Each static call opens its own helper and closes it with try-with-resources, so no
 * connection is kept between calls. setData inserts or replaces the row, getData returns "0" when
 * there is none, and deleteWidget removes it.
 */
package freestyle.grid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The layouts of the free-style widgets, one row per widget: its data is the number of its
 * FreeStyleGridAdapter variant.
 */
public class LayoutTable extends SQLiteOpenHelper {

    LayoutTable(Context context) {
        super(context, "freestyle.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE layout (widgetId INTEGER PRIMARY KEY, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void deleteWidget(Context context, int widgetId) {
        try (LayoutTable table = new LayoutTable(context)) {
            table.getWritableDatabase().delete("layout", "widgetId=?", new String[]{String.valueOf(widgetId)});
        }
    }

    /** The widget's data; "0" until a variant is picked. */
    public static String getData(Context context, int widgetId) {
        try (LayoutTable table = new LayoutTable(context);
             Cursor c = table.getReadableDatabase().query("layout", new String[]{"data"}, "widgetId=?",
                     new String[]{String.valueOf(widgetId)}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : "0";
        }
    }

    public static void setData(Context context, int widgetId, String data) {
        ContentValues values = new ContentValues();
        values.put("widgetId", widgetId);
        values.put("data", data);
        try (LayoutTable table = new LayoutTable(context)) {
            // CONFLICT_REPLACE on the widgetId primary key turns a second save for the same widget
            // into an overwrite: saving "2" then "5" leaves one row holding "5".
            table.getWritableDatabase().insertWithOnConflict("layout", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
