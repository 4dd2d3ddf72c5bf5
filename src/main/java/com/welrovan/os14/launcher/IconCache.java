package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.android.wallpaper.module.ThemeResourceLoader;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.HashMap;
import java.util.Iterator;

import preview.ThemePreview;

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
        if (icon == null && (icon = themeIcon(component)) != null) {
            mCache.put(key, icon);
        }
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

    /**
     * The applied theme's icon for the component, read once: the theme package's drawable named
     * after the app's package ("com_example_mail"), or null when the theme has none.
     */
    private Bitmap themeIcon(ComponentName component) {
        if (!mThemeIcons.containsKey(component)) {
            ThemePreview preview = new ThemePreview();
            new ThemeResourceLoader(mContext, 1).loadIconsFromPackages(preview, SettingData.getThemePackageName(mContext),
                    component.getPackageName().replace('.', '_'));
            Drawable drawable = preview.icons.isEmpty() ? null : preview.icons.get(0);
            mThemeIcons.put(component, drawable == null ? null : Utilities.createIconBitmap(mContext, drawable));
        }
        return mThemeIcons.get(component);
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
