/*
 * Builds the quick-action list for a long-pressed item. The item's class, then its container, its
 * span or its widget id, picks the entries. Each entry is stored as a three-int array that
 * Workspace.onLongClick passes to QuickAction.addItem in list order, so the order here is the
 * order of the menu.
 */
package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;

import java.util.ArrayList;

/**
 * The actions of an item's quick-action menu, each as {key, icon, title}.
 */
final class QuickActionItems {

    static ArrayList<int[]> forItem(ItemInfo info, View v) {
        ArrayList<int[]> items = new ArrayList<>();
        if (info instanceof ShortcutInfo) {
            add(items, 103, R.drawable.qa_uninstall, R.string.uninstall);
            add(items, 101, R.drawable.qa_info, R.string.app_info);
            add(items, 106, R.drawable.qa_share, R.string.share);
            add(items, 114, R.drawable.qa_hide, R.string.hide_app);
            add(items, 119, R.drawable.qa_locate, R.string.locate_in_app_library);
            // A shortcut inside a folder is in neither of these containers, so it gets only the
            // five common actions plus edit-home-screen.
            if (info.container == Favorites.CONTAINER_HOTSEAT) {
                add(items, 107, R.drawable.qa_gestures, R.string.dock_gestures);
            }
            if (info.container == Favorites.CONTAINER_DESKTOP) {
                add(items, 105, R.drawable.qa_edit, R.string.edit);
                add(items, 102, R.drawable.qa_shortcut_guide, R.string.shortcut_guide);
                add(items, 113, R.drawable.qa_parallel, R.string.parallel_space);
                add(items, 115, R.drawable.qa_move_first, R.string.move_to_first_page);
                add(items, 116, R.drawable.qa_move_second, R.string.move_to_second_page);
                add(items, 117, R.drawable.qa_move_last, R.string.move_to_last_page);
                add(items, 120, R.drawable.qa_sort, R.string.sort_desktop);
            }
        } else if (info instanceof FolderInfo) {
            add(items, 112, R.drawable.qa_rename, R.string.rename);
            add(items, 105, R.drawable.qa_edit, R.string.edit);
            add(items, 108, R.drawable.qa_settings, R.string.settings);
            add(items, 110, R.drawable.qa_break_folder, R.string.break_up_folder);
            // Only a folder wider or taller than one cell can collapse: a 2x1 folder gets this
            // action, while a 1x1 folder does not.
            if (info.spanX > 1 || info.spanY > 1) {
                add(items, 123, R.drawable.qa_collapse, R.string.collapse_folder);
            }
            add(items, 124, R.drawable.qa_color, R.string.search_bar_color);
            add(items, 125, R.drawable.qa_style, R.string.search_bar_style);
            add(items, 127, R.drawable.qa_color_hub, R.string.folder_color);
        } else if (info instanceof LauncherAppWidgetInfo) {
            int id = ((LauncherAppWidgetInfo) info).appWidgetId;
            add(items, 104, R.drawable.qa_resize, R.string.resize_widget);
            // The extra widget actions depend on exact appWidgetId values, and the sets overlap,
            // so id 8032 gets both edit and refresh.
            if (id == 8032 || id == 8030 || id == 8081) {
                add(items, 105, R.drawable.qa_edit, R.string.edit);
            }
            if (id == 8091 || id == 8026 || id == 8027 || id == 8028) {
                add(items, 108, R.drawable.qa_settings, R.string.settings);
            }
            if (id == 8090) {
                add(items, 109, R.drawable.qa_clock, R.string.clock_settings);
            }
            if (id == 8032) {
                add(items, 126, R.drawable.qa_refresh, R.string.refresh_widget);
            }
        }
        // This entry is added last for every item, so an ItemInfo of any other type gets a menu
        // with only this entry.
        add(items, 111, R.drawable.qa_overview, R.string.edit_home_screen);
        return items;
    }

    /**
     * The key comes first, then the icon and title resource ids, which is the order onLongClick
     * reads them back as item[0] to item[2].
     */
    private static void add(ArrayList<int[]> items, int key, int icon, int title) {
        items.add(new int[]{key, icon, title});
    }
}
