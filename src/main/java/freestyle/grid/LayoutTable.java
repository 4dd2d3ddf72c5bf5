package freestyle.grid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The layouts of the free-style widgets, one row per widget.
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
}
