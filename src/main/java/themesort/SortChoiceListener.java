/*
 * When a row in the sort list is tapped, stores that row's sort type in the store's private
 * preferences and dismisses the dialog.
 */
package themesort;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.theme.store.ThemeTabActivity;

/** Saves the picked sort as "theme_latest_sort" and closes the dialog. */
public class SortChoiceListener implements AdapterView.OnItemClickListener {
    final ThemeTabActivity activity;
    final int[] types;
    final AlertDialog dialog;

    public SortChoiceListener(ThemeTabActivity activity, int[] types, AlertDialog dialog) {
        this.activity = activity;
        this.types = types;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes types, so types must follow the row order of the list. apply writes in
        // the background and does not block the tap.
        activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", types[position]).apply();
        dialog.dismiss();
    }
}
