package com.android.billingclient.api;

import android.content.Context;

/**
 * The settings that the frame-updater widget keeps per widget.
 */
public class r {
    private final Context context;

    public r(Context context) {
        this.context = context;
    }

    /** Forgets the settings of widget id. */
    public void r(Context context, int id) {
        this.context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).edit().remove("rahmen_" + id).apply();
    }
}
