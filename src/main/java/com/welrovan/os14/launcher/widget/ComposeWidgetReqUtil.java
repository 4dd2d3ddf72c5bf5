package com.welrovan.os14.launcher.widget;

import android.app.AlertDialog;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Workspace;

/**
 * Asks which kind a composed widget should show.
 */
public final class ComposeWidgetReqUtil {

    public static void showWidgetSelectDialog(final ComposeWidgetView view, Launcher launcher, Workspace workspace) {
        new AlertDialog.Builder(launcher)
                .setTitle(R.string.edit)
                .setSingleChoiceItems(R.array.compose_widget_types, view.type, (dialog, which) -> {
                    view.updateType(which);
                    dialog.dismiss();
                })
                .show();
    }
}
