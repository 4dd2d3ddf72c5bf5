package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.welrovan.os14.launcher.compat.UserHandleCompat;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The apps' icons, made once and kept, and the icons that a theme gives them.
 */
public class IconCache {
    private final Context mContext;
    private final HashMap<ComponentKey, Bitmap> mCache = new HashMap<>();
    /** Icons that the applied theme sets in place of the apps' own. */
    final HashMap<ComponentName, Bitmap> mThemeIcons = new HashMap<>();

    public IconCache(Context context) {
        mContext = context;
    }

    public synchronized Bitmap getIcon(ComponentName component, UserHandleCompat user) {
        ComponentKey key = new ComponentKey(component, user);
        Bitmap icon = mCache.get(key);
        if (icon == null) {
            Drawable drawable;
            try {
                drawable = mContext.getPackageManager().getActivityIcon(component);
            } catch (PackageManager.NameNotFoundException e) {
                drawable = mContext.getPackageManager().getDefaultActivityIcon();
            }
            icon = Utilities.createIconBitmap(mContext, drawable);
            mCache.put(key, icon);
        }
        return icon;
    }

    /** The theme's icon for the component, or null when the theme has none. */
    public synchronized Bitmap getThemeIconFromIconCache(ComponentName component) {
        return component == null ? null : mThemeIcons.get(component);
    }

    /** The drawable of an icon resource, or null when there is none. */
    public Drawable getFullResIcon(Resources resources, int iconId) {
        try {
            return iconId == 0 ? null : resources.getDrawable(iconId, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Forgets the package's icons, so that they are made again from the package as it is now. */
    public synchronized void updateIconsForPkg(String packageName, UserHandleCompat user) {
        for (Iterator<ComponentKey> it = mCache.keySet().iterator(); it.hasNext(); ) {
            ComponentKey key = it.next();
            if (key.componentName.getPackageName().equals(packageName) && key.user.equals(user)) {
                it.remove();
            }
        }
    }
}
