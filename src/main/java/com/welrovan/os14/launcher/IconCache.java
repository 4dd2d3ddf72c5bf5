package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.android.wallpaper.module.ThemeResourceLoader;

import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.MineThemeTabView;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import preview.ThemePreview;

/**
 * The apps' icons, made once and kept, and the icons that a theme gives them. The theme is a
 * package name: COLOR_THEME draws every icon in the first of colorSchemes; any other name gives
 * the apps' own icons, or those that the theme sets in mThemeIcons.
 */
public class IconCache {
    /** The theme of icons drawn in one colour, the colour icon style. */
    static final String COLOR_THEME = "com.welrovan.os14.launcher.wallpaper_adapter";
    /** The colour of the colour theme until one is chosen. */
    private static final int DEFAULT_ICON_COLOR = 0xFFFF3B30;

    private final Context mContext;
    private final HashMap<ComponentKey, Bitmap> mCache = new HashMap<>();
    /** Icons that the applied theme sets in place of the apps' own. */
    final HashMap<ComponentName, Bitmap> mThemeIcons = new HashMap<>();
    /** The package name of the theme that this cache makes icons for. */
    public String mThemePkgName;
    public final ArrayList<ColorScheme> colorSchemes = new ArrayList<>();

    public IconCache(Context context) {
        this(context, SettingData.getThemePackageName(context));
    }

    public IconCache(Context context, String themePkg) {
        mContext = context;
        mThemePkgName = themePkg;
        updateColorAdapter();
    }

    public void setThemePackage(String themePkg) {
        mThemePkgName = themePkg;
    }

    /** Forgets every icon, so that each is made again in the theme as it is now. */
    public synchronized void flush() {
        mCache.clear();
        mThemeIcons.clear();
    }

    /**
     * Takes the colours that the colour theme was saved with ("theme_customization_overlay_packages"),
     * or the default colour when none were saved, and forgets the icons made in the old colours.
     */
    public synchronized void updateColorAdapter() {
        colorSchemes.clear();
        String saved = mContext.getSharedPreferences(SettingData.PREFS, Context.MODE_PRIVATE)
                .getString("theme_customization_overlay_packages", null);
        if (saved != null) {
            try {
                JSONArray schemes = new JSONArray(saved);
                for (int i = 0; i < schemes.length(); i++) {
                    colorSchemes.add(new ColorScheme(Integer.parseInt(schemes.getJSONObject(i).getString("fg")),
                            Integer.parseInt(schemes.getJSONObject(i).getString("bg"))));
                }
            } catch (JSONException e) {
                colorSchemes.clear();
            }
        }
        if (colorSchemes.isEmpty()) {
            setIconColor(DEFAULT_ICON_COLOR);
        }
        mCache.clear();
    }

    /** The colour theme draws its icons in color from now on. */
    public synchronized void setIconColor(int color) {
        colorSchemes.clear();
        colorSchemes.add(new ColorScheme(color, ColorUtils.blendARGB(color, Color.WHITE, 0.8f)));
        mCache.clear();
    }

    public Bitmap getIcon(Intent intent, UserHandleCompat user) {
        return getIcon(intent.getComponent(), user);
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
            CacheEntry entry = new CacheEntry();
            entry.icon = Utilities.createIconBitmap(mContext, drawable);
            iconHandle(component, entry);
            icon = entry.icon;
            mCache.put(key, icon);
        }
        return icon;
    }

    /**
     * The applied theme's icon for the component, read once: the theme package's drawable named
     * after the app's package ("com_example_mail"), or a downloaded theme's image of that name
     * ("com_example_mail.png" in its folder), or null when the theme has none.
     */
    private Bitmap themeIcon(ComponentName component) {
        if (!mThemeIcons.containsKey(component)) {
            String name = component.getPackageName().replace('.', '_');
            File folder = MineThemeTabView.themeDir(mContext, mThemePkgName);
            File downloaded = folder == null ? null : new File(folder, name + ".png");
            ThemePreview preview = new ThemePreview();
            new ThemeResourceLoader(mContext, 1).loadIconsFromPackages(preview, mThemePkgName, name);
            Drawable drawable = downloaded != null && downloaded.isFile() ? Drawable.createFromPath(downloaded.getPath())
                    : preview.icons.isEmpty() ? null : preview.icons.get(0);
            mThemeIcons.put(component, drawable == null ? null : Utilities.createIconBitmap(mContext, drawable));
        }
        return mThemeIcons.get(component);
    }

    /** The theme's icon for the component, or null when the theme has none. */
    public synchronized Bitmap getThemeIconFromIconCache(ComponentName component) {
        return mThemeIcons.get(component);
    }

    /** The drawable of an icon resource, or null when there is none. */
    public Drawable getFullResIcon(Resources resources, int iconId) {
        try {
            return iconId == 0 ? null : resources.getDrawable(iconId, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The drawable of an icon resource of the package, or the default app icon when there is none. */
    public Drawable getFullResIcon(int iconId, String packageName) {
        PackageManager pm = mContext.getPackageManager();
        Drawable drawable = null;
        try {
            drawable = getFullResIcon(pm.getResourcesForApplication(packageName), iconId);
        } catch (PackageManager.NameNotFoundException e) {
            // The default icon below.
        }
        return drawable != null ? drawable : pm.getDefaultActivityIcon();
    }

    /**
     * Gives the entry's icon the theme's look: under the colour theme, the icon in the scheme's
     * colour over a rounded square of its light colour; a monochrome icon (realMono) takes the
     * colour whole, any other icon by its brightness.
     */
    public synchronized void iconHandle(ComponentName component, CacheEntry entry) {
        if (!COLOR_THEME.equals(mThemePkgName) || colorSchemes.isEmpty()) {
            return;
        }
        ColorScheme scheme = colorSchemes.get(0);
        int size = entry.icon.getWidth();
        Bitmap icon = Bitmap.createBitmap(size, entry.icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(scheme.bgIconColor);
        canvas.drawRoundRect(0, 0, size, icon.getHeight(), size * 0.22f, size * 0.22f, paint);
        if (entry.realMono) {
            paint.setColorFilter(new PorterDuffColorFilter(scheme.fgIconColor, PorterDuff.Mode.SRC_IN));
        } else {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrix tint = new ColorMatrix();
            tint.setScale(Color.red(scheme.fgIconColor) / 255f, Color.green(scheme.fgIconColor) / 255f,
                    Color.blue(scheme.fgIconColor) / 255f, 1f);
            matrix.postConcat(tint);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        int inset = size / 6;
        canvas.drawBitmap(entry.icon, null, new Rect(inset, inset, size - inset, icon.getHeight() - inset), paint);
        entry.icon = icon;
    }

    /** Forgets the package's icons, so that they are made again from the package as it is now. */
    public synchronized void updateIconsForPkg(String packageName, UserHandleCompat user) {
        mCache.keySet().removeIf(key -> key.componentName.getPackageName().equals(packageName) && key.user.equals(user));
    }

    /** An icon as it is made. */
    public static class CacheEntry {
        public Bitmap icon;
        /** Whether the icon is monochrome, drawn to be coloured whole. */
        public boolean realMono;
    }

    /** The colours of the colour theme's icons: the icon's and its background's. */
    public static class ColorScheme {
        public final int fgIconColor;
        public final int bgIconColor;

        ColorScheme(int fgIconColor, int bgIconColor) {
            this.fgIconColor = fgIconColor;
            this.bgIconColor = bgIconColor;
        }
    }
}
