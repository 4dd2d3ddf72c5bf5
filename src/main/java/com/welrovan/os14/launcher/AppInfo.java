/*
 * An app entry built from a component, label and user. Its launch intent targets exactly that
 * component as a launcher activity, and makeShortcut wraps the entry in a ShortcutInfo.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

/**
 * An installed app that can be launched.
 */
public class AppInfo extends ItemInfo {
    public Intent intent;
    public Bitmap iconBitmap;

    public AppInfo(ComponentName componentName, CharSequence title, UserHandleCompat user) {
        this.itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        this.componentName = componentName;
        this.title = title;
        this.user = user;
        this.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }
}
