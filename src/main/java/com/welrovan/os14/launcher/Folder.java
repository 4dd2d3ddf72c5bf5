/*
 * Builds the panel shown when a folder opens: a name field filled with the folder's title over a
 * three-column grid of icon views, one per app in the folder's contents. Each icon view sends
 * clicks to the launcher and long presses to the workspace. Because the grid is added second,
 * getItemsInReadingOrder finds it at child index 1. saveName writes a changed name to the database
 * first and then tells each of the folder's listeners, such as its desktop icon, so they redraw
 * with the saved title.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * An open folder: its name, which can be edited, over its apps.
 */
public class Folder extends LinearLayout {
    public final FolderInfo mInfo;
    public final FolderEditText mFolderName;
    /** Whether this is one of the app library's folders. */
    public final boolean isOSAppLibraryFolder;

    public Folder(Launcher launcher, FolderInfo info) {
        super(launcher);
        mInfo = info;
        // App library folders are told apart by their item type alone.
        isOSAppLibraryFolder = info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APP_LIBRARY_FOLDER;
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC303030);
        mFolderName = new FolderEditText(launcher);
        mFolderName.setText(info.title);
        mFolderName.setTextColor(Color.WHITE);
        addView(mFolderName);
        GridLayout grid = new GridLayout(launcher);
        grid.setColumnCount(3);
        IconCache iconCache = LauncherAppState.INSTANCE.get(launcher).getIconCache();
        for (ShortcutInfo item : info.contents) {
            BubbleTextView view = new BubbleTextView(launcher);
            view.applyFromShortcutInfo(item, iconCache);
            view.setOnClickListener(launcher);
            view.setOnLongClickListener(launcher.mWorkspace);
            grid.addView(view);
        }
        addView(grid);
    }

    /** Saves the name if the user changed it. */
    void saveName() {
        String name = mFolderName.getText().toString();
        // String.valueOf keeps a null title from throwing. When the text matches the stored title,
        // nothing is written and no listener is told.
        if (!name.equals(String.valueOf(mInfo.title))) {
            mInfo.title = name;
            LauncherModel.updateItemInDatabase(getContext(), mInfo);
            for (FolderInfo.FolderListener listener : mInfo.listeners) {
                listener.onItemsChanged();
            }
        }
    }

    /** The apps' views, row by row. */
    public ArrayList<View> getItemsInReadingOrder() {
        // Index 0 is the name field and index 1 is the grid, in the order the constructor added
        // them.
        GridLayout grid = (GridLayout) getChildAt(1);
        ArrayList<View> items = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            items.add(grid.getChildAt(i));
        }
        return items;
    }
}
