package com.welrovan.os14.launcher.widget;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.Workspace;

/**
 * Asks which kind a composed widget should show.
 */
public final class ComposeWidgetReqUtil {

    public static void showWidgetSelectDialog(final ComposeWidgetView view, Launcher launcher, Workspace workspace) {
        ComposeWidgetBottomDialogFragment sheet = new ComposeWidgetBottomDialogFragment();
        sheet.composeWidgetView = view;
        sheet.show(launcher.getSupportFragmentManager(), "compose_widget");
    }
}
