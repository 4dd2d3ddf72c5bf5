/*
 * Removes one config row from the edit dialog that owns the adapter when its button is clicked.
 * The row's entry leaves both config lists and its item leaves the item list. A selection held on
 * this row's config is cleared, and only then is the adapter told to rebind.
 */
package com.tortadex.edit;

import android.view.View;

import com.tortadex.BaseConfigItem;

/**
 * The action of a config row's button; kind 0 deletes the row's layer.
 */
public final class ItemActionListener implements View.OnClickListener {
    private final ConfigItemAdapter adapter;
    private final BaseConfigItem config;
    private final BaseItem item;
    private final ConfigEntry entry;

    public ItemActionListener(ConfigItemAdapter adapter, BaseConfigItem config, BaseItem item, ConfigEntry entry,
                              ConfigItemHolder holder, int kind) {
        this.adapter = adapter;
        this.config = config;
        this.item = item;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        ConfigEditDialog owner = adapter.owner;
        owner.configList.remove(entry);
        owner.itemList.remove(item);
        owner.allConfigs.remove(entry);
        // Compared by identity, so only the very config this row was built for clears the
        // selection; both selected fields are cleared together so they stay in step.
        if (owner.selectedConfig == config) {
            owner.selectedConfig = null;
            owner.selectedItem = null;
        }
        // Runs after every list has dropped the row and the selection is settled, so the rebind
        // sees the final state.
        adapter.notifyDataSetChanged();
    }
}
