/*
 * Binds each row of the config edit dialog's list, reading the entry and item at the same index
 * from the owner's configList and itemList. It marks the row whose config is the owner's selected
 * config. Each bind attaches fresh listeners for choosing the row and for deleting it.
 */
package com.tortadex.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortadex.BaseConfigItem;

public final class ConfigItemAdapter extends RecyclerView.Adapter {
    public final ConfigEditDialog owner;
    /**
     * Stays -1 until a row holding the selected config is bound; a later row that doesn't match
     * does not clear it, so it keeps the last matching position.
     */
    public int selectedPosition = -1;

    public ConfigItemAdapter(ConfigEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConfigItemHolder holder = (ConfigItemHolder) viewHolder;
        ConfigEntry entry = (ConfigEntry) owner.configList.get(position);
        BaseItem item = (BaseItem) owner.itemList.get(position);
        BaseConfigItem config = item.config;
        if (config == owner.selectedConfig) {
            selectedPosition = holder.getBindingAdapterPosition();
        }
        holder.itemView.setSelected(config == owner.selectedConfig);

        holder.contentView.setOnClickListener(new ConfigSelectListener(this, item, config, holder));
        holder.deleteView.setOnClickListener(new ItemActionListener(this, config, item, entry, holder, 0));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConfigItemHolder(LayoutInflater.from(owner.getContext())
                               .inflate(2131558530, parent, false));
    }

    @Override
    public final int getItemCount() {
        // The count comes from configList alone, so itemList must be at least as long or binding a
        // row throws.
        return owner.configList.size();
    }
}
