package com.tortadex.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;

/**
 * A config row: its content selects it, its delete view removes it.
 */
public final class ConfigItemHolder extends RecyclerView.ViewHolder {
    public final View contentView;
    public final View deleteView;

    public ConfigItemHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.config_content);
        deleteView = view.findViewById(R.id.config_delete);
    }
}
