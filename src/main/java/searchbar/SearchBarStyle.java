/*
 * Shows a single-choice dialog of search bar styles with the stored choice checked. Picking a
 * style saves its index in the launcher's settings file, redraws the given folder icon and closes
 * the dialog.
 */
package searchbar;

import android.app.AlertDialog;
import android.content.Context;

import com.welrovan.os14.launcher.FolderIcon;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The search bar's style: picked from a list, kept, and shown on the icon.
 */
public final class SearchBarStyle {
    static final String PREF_STYLE = "pref_search_bar_style";

    public static void showSearchBarStyleDialog(final FolderIcon icon, Launcher launcher, Workspace workspace) {
        final android.content.SharedPreferences prefs = launcher.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE);
        new AlertDialog.Builder(launcher)
                .setTitle(R.string.search_bar_style)
                .setSingleChoiceItems(R.array.search_bar_styles, prefs.getInt(PREF_STYLE, 0), (dialog, which) -> {
                    prefs.edit().putInt(PREF_STYLE, which).apply();
                    icon.updateFolderIcon(true);
                    dialog.dismiss();
                })
                .show();
    }
}
