package com.welrovan.os14.launcher.setting.sub;

import android.content.DialogInterface;

/**
 * A dialog button that closes the dialog and leaves the setting off.
 */
public final class KeepClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public KeepClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
