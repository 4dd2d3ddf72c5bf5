package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The name field of an open folder.
 */
public class FolderEditText extends EditText {

    public FolderEditText(Context context) {
        super(context);
    }

    /** Focuses the field and shows the keyboard for it. */
    public void showSoftInputFromWindow(Activity activity) {
        setFocusableInTouchMode(true);
        requestFocus();
        selectAll();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }
}
