/*
 * Holds one website row's TextView; WebsiteAdapter creates it and fills it on each bind.
 */
package com.example.search;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A website's row.
 */
public class WebsiteHolder extends RecyclerView.ViewHolder {

    public WebsiteHolder(TextView view) {
        super(view);
    }
}
