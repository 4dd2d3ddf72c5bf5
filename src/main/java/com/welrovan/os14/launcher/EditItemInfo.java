package com.welrovan.os14.launcher;

import android.graphics.Bitmap;
import android.view.View;

import com.welrovan.editlib.EditInfoActivity;

/**
 * Edits a desktop item's icon and name.
 */
public class EditItemInfo {
    private final Launcher mLauncher;
    private final View mView;

    EditItemInfo(Launcher launcher, View view) {
        mLauncher = launcher;
        mView = view;
    }

    /** Opens the editor on the item, with icon as its present icon. */
    public void showEditIconDialog(ItemInfo info, Bitmap icon) {
        EditInfoActivity.startEdit(mLauncher, info.id, String.valueOf(info.title), icon, icon, null, true, true);
    }
}
