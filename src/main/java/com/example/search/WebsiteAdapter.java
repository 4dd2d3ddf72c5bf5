/*
 * Rows are plain TextViews holding the names from owner.activity.websiteList. The count is read
 * from that list on each call, so the adapter must be told when the list changes.
 */
package com.example.search;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.edit.ClickListener;

/**
 * The websites of the search page, in the order of its websiteList; a tap opens one.
 */
public class WebsiteAdapter extends RecyclerView.Adapter<WebsiteHolder> {
    public final WebsiteCard owner;

    public WebsiteAdapter(WebsiteCard owner) {
        this.owner = owner;
    }

    @Override
    public WebsiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // setMinHeight takes pixels, not density-independent units.
        view.setMinHeight(120);
        return new WebsiteHolder(view);
    }

    @Override
    public void onBindViewHolder(WebsiteHolder holder, int position) {
        ((TextView) holder.itemView).setText(owner.activity.websiteList.get(position).name);
        // Set on every bind, because a holder is reused for other positions.
        holder.itemView.setOnClickListener(new ClickListener(3, this, holder));
    }

    @Override
    public int getItemCount() {
        return owner.activity.websiteList.size();
    }
}
