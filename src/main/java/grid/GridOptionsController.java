package grid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.options.OptionsLoader;
import app.ui.click.DeferredActionRunnable;
import callbacks.OptionsListener;
import com.android.billingclient.api.c_2;
import com.android.customization.model.grid.GridOption;
import com.android.wallpaper.module.ApplyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the launcher's grid options from its customization provider; DeferredActionRunnable kind 3
 * keeps a non-empty list and hands it on, or reports none as an error.
 */
public class GridOptionsController extends OptionsLoader {
    private final Context context;

    public GridOptionsController(Context context) {
        this.context = context;
    }

    /** Tells the callback the options ("name", "is_default" rows), or why they could not be read. */
    public void fetchOptions(OptionsListener callback) {
        List<GridOption> options = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(new c_2(context, 0).j("list_options"), null, null, null, null)) {
            while (cursor.moveToNext()) {
                GridOption option = new GridOption();
                option.name = cursor.getString(0);
                option.isCurrent = cursor.getInt(1) != 0;
                options.add(option);
            }
        } catch (RuntimeException e) {
            callback.onError(e);
            return;
        }
        new DeferredActionRunnable(this, callback, 3, options).run();
    }

    /** Sets the desktop to the option's grid ("default_grid"); the callback hears once it is set. */
    public void apply(GridOption option, ApplyCallback callback) {
        ContentValues values = new ContentValues();
        values.put("name", option.name);
        if (context.getContentResolver().update(new c_2(context, 0).j("default_grid"), values, null, null) == 1) {
            callback.onSuccess();
        }
    }
}
