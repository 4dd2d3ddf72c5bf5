/*
 * Bound to one row's item and config, a tap makes them the dialog's selection, moves the slider to
 * the config's value (50 for an untouched layer) and rebinds every row.
 */
package com.tortadex.edit;

import android.view.View;

import com.tortadex.BaseConfigItem;

/**
 * Selects a config row: its value goes to the slider.
 */
public final class ConfigSelectListener implements View.OnClickListener {
    private final ConfigItemAdapter adapter;
    private final BaseItem item;
    private final BaseConfigItem config;

    public ConfigSelectListener(ConfigItemAdapter adapter, BaseItem item, BaseConfigItem config, ConfigItemHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        ConfigEditDialog owner = adapter.owner;
        owner.selectedItem = item;
        owner.selectedConfig = config;
        owner.seekBar.setProgress(config.value);
        adapter.notifyDataSetChanged();
    }
}
