package com.android.billingclient.api;

import android.content.Context;
import android.net.Uri;

import com.welrovan.os14.launcher.R;

/**
 * Built with a context, the addresses of the launcher's customization provider; built with a
 * kind alone, one product's billing flow parameters (stand-in for Google Play Billing's builder):
 * the product and, for a subscription, the offer token c.
 */
public class c_2 {
    private final Context context;
    public n_2 product;
    public String c;

    public c_2(int kind) {
        this.context = null;
    }

    public c_2(Context context, int kind) {
        this.context = context;
    }

    public Uri j(String path) {
        return new Uri.Builder().scheme("content").authority(context.getString(R.string.grid_control_authority)).appendPath(path).build();
    }

    public c_2 k(n_2 product) {
        this.product = product;
        return this;
    }

    public c_2 a() {
        return this;
    }
}
