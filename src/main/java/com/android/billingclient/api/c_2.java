package com.android.billingclient.api;

import android.content.Context;
import android.net.Uri;

import com.welrovan.os14.launcher.R;

/**
 * The addresses of the launcher's customization provider.
 */
public class c_2 {
    private final Context context;

    public c_2(Context context, int kind) {
        this.context = context;
    }

    public Uri j(String path) {
        return new Uri.Builder().scheme("content").authority(context.getString(R.string.grid_control_authority)).appendPath(path).build();
    }
}
