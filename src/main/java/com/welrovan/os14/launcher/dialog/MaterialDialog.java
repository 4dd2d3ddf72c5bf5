/*
 * Wraps a platform AlertDialog behind chainable setters. show() displays the dialog and then
 * attaches the stored click listeners directly to its button views. Because such a listener
 * replaces the button's own click handling, pressing the button no longer closes the dialog; the
 * listener has to call dismiss().
 */
package com.welrovan.os14.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * A dialog with a title, content and up to two buttons whose listeners decide when it closes.
 */
public class MaterialDialog {
    private final AlertDialog mDialog;
    private View.OnClickListener mPositive;
    private View.OnClickListener mNegative;

    public MaterialDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
    }

    public MaterialDialog setTitle(int title) {
        mDialog.setTitle(title);
        return this;
    }

    public MaterialDialog setContentView(View view) {
        mDialog.setView(view);
        return this;
    }

    public MaterialDialog setView(View view) {
        return setContentView(view);
    }

    public void setBackground(android.graphics.drawable.Drawable background) {
        mDialog.getWindow().setBackgroundDrawable(background);
    }

    public MaterialDialog setPositiveButton(int text, View.OnClickListener listener) {
        mPositive = listener;
        // The no-op listener only makes the button exist. The real listener waits in mPositive
        // until show() runs.
        mDialog.setButton(AlertDialog.BUTTON_POSITIVE, mDialog.getContext().getString(text), (d, w) -> { });
        return this;
    }

    public MaterialDialog setNegativeButton(int text, View.OnClickListener listener) {
        mNegative = listener;
        mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, mDialog.getContext().getString(text), (d, w) -> { });
        return this;
    }

    public void show() {
        mDialog.show();
        // The buttons exist only once show() has run, so the hooking comes after it. A button
        // never set is null and is skipped.
        hook(mDialog.getButton(AlertDialog.BUTTON_POSITIVE), mPositive);
        hook(mDialog.getButton(AlertDialog.BUTTON_NEGATIVE), mNegative);
    }

    private static void hook(Button button, View.OnClickListener listener) {
        if (button != null && listener != null) {
            button.setOnClickListener(listener);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
