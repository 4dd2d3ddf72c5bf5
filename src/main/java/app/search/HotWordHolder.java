package app.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A hot word's row on the search page. */
public class HotWordHolder extends RecyclerView.ViewHolder {
    public HotWordHolder(TextView view) {
        super(view);
    }
}
