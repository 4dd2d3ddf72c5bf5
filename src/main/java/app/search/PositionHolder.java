package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A hot word's row on the search page. */
public class PositionHolder extends RecyclerView.ViewHolder {
    public PositionHolder(TextView view) {
        super(view);
    }
}
