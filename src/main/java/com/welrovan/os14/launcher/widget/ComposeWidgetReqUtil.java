package com.welrovan.os14.launcher.widget;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Workspace;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Asks which kind a composed widget should show.
 */
public final class ComposeWidgetReqUtil {
    /** The kinds a compose widget can show, read once; the sheet's list is refilled from them. */
    public static final ArrayList<String> composeWidgetTypes = new ArrayList<>();

    public static void showWidgetSelectDialog(final ComposeWidgetView view, Launcher launcher, Workspace workspace) {
        if (composeWidgetTypes.isEmpty()) {
            composeWidgetTypes.addAll(Arrays.asList(launcher.getResources().getStringArray(R.array.compose_widget_types)));
        }
        ComposeWidgetBottomDialogFragment sheet = new ComposeWidgetBottomDialogFragment();
        sheet.composeWidgetView = view;
        sheet.show(launcher.getSupportFragmentManager(), "compose_widget");
    }
}
