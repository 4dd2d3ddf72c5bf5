package com.welrovan.os14.launcher;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A folder of apps.
 */
public class FolderInfo extends ItemInfo {
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    /** Whether the user set bitmapIcon as the folder's icon. */
    public boolean customIcon;
    public Bitmap bitmapIcon;
    final ArrayList<FolderListener> listeners = new ArrayList<>();

    public FolderInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_FOLDER;
    }

    public void add(ShortcutInfo item) {
        contents.add(item);
        for (FolderListener listener : listeners) {
            listener.onItemsChanged();
        }
    }

    public void remove(ShortcutInfo item, boolean animate) {
        contents.remove(item);
        for (FolderListener listener : listeners) {
            listener.onItemsChanged();
        }
    }

    /** Told when the folder's contents change. */
    interface FolderListener {
        void onItemsChanged();
    }
}
