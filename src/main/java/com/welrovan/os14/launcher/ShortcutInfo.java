package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * An app on the desktop, the dock or in a folder.
 */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Bitmap mIcon;
    /** The drawable chosen as the item's icon, or null for the app's own. */
    public Intent.ShortcutIconResource iconResource;

    public ShortcutInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    public ShortcutInfo(AppInfo app) {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        title = app.title;
        intent = new Intent(app.intent);
        componentName = app.componentName;
        user = app.user;
        mIcon = app.iconBitmap;
    }

    /** A copy of info, as a new item. */
    public ShortcutInfo(Context context, ShortcutInfo info) {
        itemType = info.itemType;
        title = info.title;
        intent = new Intent(info.intent);
        componentName = info.componentName;
        user = info.user;
        mIcon = info.mIcon;
        spanX = info.spanX;
        spanY = info.spanY;
    }

    public String getPackageName() {
        ComponentName component = intent == null ? null : intent.getComponent();
        return component != null ? component.getPackageName() : intent == null ? null : intent.getPackage();
    }

    /** The item's icon, from the icon cache when the item has none of its own. */
    public Bitmap getIcon(IconCache iconCache) {
        if (mIcon == null && intent != null && intent.getComponent() != null) {
            mIcon = iconCache.getIcon(intent.getComponent(), user);
        }
        return mIcon;
    }

    @Override
    void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.INTENT, intent == null ? null : intent.toUri(0));
    }
}
