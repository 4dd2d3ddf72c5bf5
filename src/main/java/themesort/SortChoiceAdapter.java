/*
 * Lists sort names as single-choice rows, with types and names running in parallel: row i shows
 * names[i] and is checked when types[i] equals selected.
 */
package themesort;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

/** The sort choices, the saved one checked. */
public class SortChoiceAdapter extends ArrayAdapter<String> {
    final int[] types;
    final int selected;

    public SortChoiceAdapter(Context context, int[] types, int selected, String[] names) {
        super(context, android.R.layout.simple_list_item_single_choice, names);
        this.types = types;
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        // Set on every bind, since a recycled convertView may still carry another row's check.
        view.setChecked(types[position] == selected);
        return view;
    }
}
