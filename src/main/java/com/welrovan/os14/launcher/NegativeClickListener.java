package com.welrovan.os14.launcher;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
