/*
 * Lists style names as text rows for an adapter view, with each row's id equal to its position.
 * The public enabled flag disables every row when false; a change shows only on rows built after
 * it, since getView is where the flag is applied.
 */
package clockstyle;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The clock widget's styles, greyed out while the clock's own style is off.
 */
public class ClockStyleAdapter extends BaseAdapter {
    public boolean enabled;
    private final Context context;
    private final String[] styles;

    public ClockStyleAdapter(Context context, String[] styles, boolean enabled) {
        this.context = context;
        this.styles = styles;
        this.enabled = enabled;
    }

    @Override
    public int getCount() {
        return styles.length;
    }

    @Override
    public Object getItem(int position) {
        return styles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when the list passes one; the cast assumes every recycled row came
        // from this adapter.
        TextView row = view == null ? new TextView(context) : (TextView) view;
        // The chosen style's row stands out.
        StateListDrawable chosen = new StateListDrawable();
        // Only the activated state gets the translucent blue, so a row is highlighted just while
        // the list marks it activated.
        chosen.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0x442196F3));
        row.setBackground(chosen);
        row.setText(styles[position]);
        row.setEnabled(enabled);
        return row;
    }
}
