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
        final String[] types = launcher.getResources().getStringArray(R.array.compose_widget_types);
        new AlertDialog.Builder(launcher)
                .setTitle(R.string.edit)
                .setSingleChoiceItems(types, java.util.Arrays.asList(types).indexOf(view.type), (dialog, which) -> {
                    settings.ColorPickerHubSheet.setWidgetType(launcher, view.widgetId, types[which]);
                    view.updateType(types[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
