/*
 * Opens this app's details screen in the system settings, then closes the dialog.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.iconshape.callbacks.SettingsToggleListener;

/**
 * A dialog button that opens the app's system settings, where the eye protection's permission is
 * given.
 */
public class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final SettingsToggleListener listener;
    public final int kind;

    public OpenSettingsClickListener(SettingsToggleListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // listener.target must be a View, because its context is the one that starts the settings
        // screen.
        android.content.Context context = ((android.view.View) listener.target).getContext();
        // The URI names this app's own package, and NEW_TASK lets the screen start from any
        // context.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        dialog.dismiss();
    }
}
