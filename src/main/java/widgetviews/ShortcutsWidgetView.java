/*
 * Lists the current user's app shortcuts as text rows, and a tap on a row starts its shortcut
 * through LauncherApps. The list is rebuilt each time the view is attached, so it shows the
 * shortcuts present at that moment. Before Android 7.1, or when the query fails or finds nothing,
 * a single no-shortcuts row is shown instead.
 */
package widgetviews;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Process;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

import java.util.Collections;
import java.util.List;

/**
 * The shortcuts widget (8029, 8103): the apps' shortcuts (those the launcher may read as the
 * home app), each opening its shortcut.
 */
public class ShortcutsWidgetView extends LauncherKKWidgetHostView {
    final LinearLayout mList;

    public ShortcutsWidgetView(Context context) {
        super(context);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setPadding(24, 16, 24, 16);
        mList.setBackgroundColor(0xCCFFFFFF);
        addView(mList);
    }

    /**
     * Asks for the dynamic, manifest and pinned kinds of shortcut together.
     */
    List<ShortcutInfo> shortcuts(LauncherApps apps) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        try {
            // Only this process's user profile is queried.
            List<ShortcutInfo> found = apps.getShortcuts(query, Process.myUserHandle());
            // A null result becomes an empty list, so the caller can iterate without a check.
            return found == null ? Collections.emptyList() : found;
        } catch (SecurityException | IllegalStateException e) {
            // Only the default home app may read shortcuts.
            return Collections.emptyList();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared first so that attaching again does not add the rows twice.
        mList.removeAllViews();
        List<ShortcutInfo> shortcuts = Collections.emptyList();
        LauncherApps apps = (LauncherApps) getContext().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // getShortcuts exists from API 25; before that the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcuts = shortcuts(apps);
        }
        for (ShortcutInfo shortcut : shortcuts) {
            TextView row = new TextView(getContext());
            row.setText(shortcut.getShortLabel());
            row.setTextColor(Color.BLACK);
            row.setPadding(0, 8, 0, 8);
            // No source bounds or start options are passed.
            row.setOnClickListener(v -> apps.startShortcut(shortcut, null, null));
            mList.addView(row);
        }
        if (shortcuts.isEmpty()) {
            TextView none = new TextView(getContext());
            none.setText(R.string.widget_no_shortcuts);
            mList.addView(none);
        }
    }
}
