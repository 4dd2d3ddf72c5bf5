package com.android.billingclient.api;

import android.content.Context;

/**
 * The settings that the frame-updater widget keeps per widget; or, built with a kind, a holder of
 * the object b that a deferred action works on.
 */
public class r {
    private final Context context;
    public Object b;

    public r(Context context) {
        this.context = context;
    }

    public r(Object b, int kind) {
        this.context = null;
        this.b = b;
    }

    /** Forgets the settings of widget id. */
    public void r(Context context, int id) {
        this.context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).edit().remove("rahmen_" + id).apply();
    }
}
