/*
 * Shows the search activity's hot words as plain text rows, reaching the activity through the
 * owning card. The row count and each row's text both read the same hotWords list when they are
 * called, so a change to that list shows only after the adapter is notified.
 */
package app.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.decor.ClickHandler;

import com.example.search.model.HotWordInfo;

/** The hot words of the search page, in the order of its hotWords; a tap opens the word's link. */
public class HotWordAdapter extends RecyclerView.Adapter<HotWordHolder> {
    public final HotWordCard owner;

    public HotWordAdapter(HotWordCard owner) {
        this.owner = owner;
    }

    @Override
    public HotWordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The minimum height is in pixels, not density-independent units.
        view.setMinHeight(120);
        return new HotWordHolder(view);
    }

    @Override
    public void onBindViewHolder(HotWordHolder holder, int position) {
        ((TextView) holder.itemView).setText(owner.activity.hotWords.get(position).word);
        // Each bind sets a new listener, so a recycled row never keeps the handler of the word it
        // showed before.
        holder.itemView.setOnClickListener(new ClickHandler(2, this, holder));
    }

    @Override
    public int getItemCount() {
        return owner.activity.hotWords.size();
    }
}
