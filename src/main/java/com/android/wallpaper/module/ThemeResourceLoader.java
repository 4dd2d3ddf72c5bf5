package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;

import collections.WallpaperCollector;
import colors.ColorResources;
import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;
import drawables.DrawableLoader;
import model.WallpaperItem;
import model.WallpaperReceiver;
import preview.AppIconInfo;
import preview.ThemePreview;
import storage.ContentStore;
import themepicker.PreviewIcons;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * mKind picks the behavior of onComplete and onWallpaperAdded. The (Context, int) constructor also
 * decides what mSource and mOwner hold.
 */
public final class ThemeResourceLoader implements WallpaperReceiver {

    public final int mKind;
    public final Object mSource;
    public final Object mOwner;

    /**
     * A null or empty label leaves the preview unchanged.
     */
    public static void setLabelIfPresent(ThemePreview preview, String str) {
        if (!TextUtils.isEmpty(str)) {
            preview.putOverlay(null, str);
        }
    }

    /**
     * An empty package falls back to framework colors. The overlay is recorded before the lookup,
     * so a missing package throws after putOverlay has run.
     */
    public void loadColorsFromPackage(ThemePreview preview, String str) throws PackageManager.NameNotFoundException {
        if (TextUtils.isEmpty(str)) {
            applyDefaultColors(preview);
            return;
        }
        preview.putOverlay(null, str);
        Context context = (Context) this.mOwner;
        Resources resourcesForApplication = context.getPackageManager().getResourcesForApplication(str);
        preview.accentColor = ColorResources.getColor(resourcesForApplication, resourcesForApplication.getIdentifier("accent_device_default_light", "color", str));
        Resources resourcesForApplication2 = context.getPackageManager().getResourcesForApplication(str);
        ColorResources.getColor(resourcesForApplication2, resourcesForApplication2.getIdentifier("accent_device_default_dark", "color", str));
        preview.getClass();
    }

    public static void applyDefaultColors(ThemePreview preview) {
        Resources system = Resources.getSystem();
        preview.accentColor = ColorResources.getColor(system, system.getIdentifier("accent_device_default_light", "color", "android"));
        ColorResources.getColor(system, system.getIdentifier("accent_device_default_dark", "color", "android"));
        preview.getClass();
    }

    /**
     * Same pattern as colors; style 0 is Typeface.NORMAL.
     */
    public void loadFontsFromPackage(ThemePreview preview, String str) throws PackageManager.NameNotFoundException {
        if (TextUtils.isEmpty(str)) {
            applyDefaultFonts(preview);
            return;
        }
        preview.putOverlay(null, str);
        Context context = (Context) this.mOwner;
        Resources resourcesForApplication = context.getPackageManager().getResourcesForApplication(str);
        preview.bodyFont = Typeface.create(resourcesForApplication.getString(resourcesForApplication.getIdentifier("config_bodyFontFamily", "string", str)), 0);
        Resources resourcesForApplication2 = context.getPackageManager().getResourcesForApplication(str);
        preview.headlineFont = Typeface.create(resourcesForApplication2.getString(resourcesForApplication2.getIdentifier("config_headlineFontFamily", "string", str)), 0);
    }

    public static void applyDefaultFonts(ThemePreview preview) {
        Resources system = Resources.getSystem();
        String string = system.getString(system.getIdentifier("config_headlineFontFamily", "string", "android"));
        String string2 = system.getString(system.getIdentifier("config_bodyFontFamily", "string", "android"));
        preview.headlineFont = Typeface.create(string, 0);
        preview.bodyFont = Typeface.create(string2, 0);
    }

    /**
     * Reads exactly 8 names, so PreviewIcons.NAMES needs at least 8 entries. This path throws on a
     * missing resource, while the empty-package fallback swallows lookup errors.
     */
    public void loadIconShapes(ThemePreview preview, String str) throws PackageManager.NameNotFoundException {
        if (!TextUtils.isEmpty(str)) {
            String[] strArr = PreviewIcons.NAMES;
            preview.putOverlay(null, str);
            for (int i = 0; i < 8; i++) {
                String str2 = strArr[i];
                Context context = (Context) this.mOwner;
                Resources resourcesForApplication = context.getPackageManager().getResourcesForApplication(str);
                Drawable drawable = DrawableLoader.load(resourcesForApplication, resourcesForApplication.getIdentifier(str2, "drawable", str));
                preview.icons.add(drawable);
            }
            return;
        }
        loadIconsFromPackages(preview, "android", PreviewIcons.NAMES);
    }

    /**
     * z10 also rebuilds the app-icon list from the package names in mSource (the kind 5 string
     * array).
     */
    public void loadShapeAndIcons(ThemePreview preview, String str, boolean z10) throws PackageManager.NameNotFoundException {
        if (TextUtils.isEmpty(str)) {
            applyDefaultShape(preview);
        } else {
            preview.putOverlay(null, str);
            Context context = (Context) this.mOwner;
            Resources resourcesForApplication = context.getPackageManager().getResourcesForApplication(str);
            preview.iconMask = resourcesForApplication.getString(resourcesForApplication.getIdentifier("config_icon_mask", "string", str));
            Resources resourcesForApplication2 = context.getPackageManager().getResourcesForApplication(str);
            preview.cornerRadius = resourcesForApplication2.getDimensionPixelOffset(resourcesForApplication2.getIdentifier("config_bottomDialogCornerRadius", "dimen", str));
        }
        if (z10) {
            ArrayList arrayList = new ArrayList();
            for (String str2 : (String[]) this.mSource) {
                Drawable drawable = null;
                CharSequence charSequence = null;
                try {
                    drawable = ((Context) this.mOwner).getPackageManager().getApplicationIcon(str2);
                    charSequence = ((Context) this.mOwner).getPackageManager().getApplicationLabel(((Context) this.mOwner).getPackageManager().getApplicationInfo(str2, 0));
                    // Only entries with both an icon and a non-empty label are kept.
                    if (drawable != null && !TextUtils.isEmpty(charSequence)) {
                        arrayList.add(new AppIconInfo(drawable, charSequence));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    if (drawable != null && !TextUtils.isEmpty(charSequence)) {
                        arrayList.add(new AppIconInfo(drawable, charSequence));
                    }
                } catch (Throwable e) {
                    if (drawable != null && !TextUtils.isEmpty(charSequence)) {
                        arrayList.add(new AppIconInfo(drawable, charSequence));
                    }
                    throw e;
                }
            }
            // Swapped in one step after the loop, so a failure mid-loop keeps the previous icons.
            preview.appIcons.clear();
            preview.appIcons.addAll(arrayList);
        }
    }

    public static void applyDefaultShape(ThemePreview preview) {
        Resources system = Resources.getSystem();
        preview.iconMask = system.getString(system.getIdentifier("config_icon_mask", "string", "android"));
        preview.cornerRadius = system.getDimensionPixelOffset(system.getIdentifier("config_bottomDialogCornerRadius", "dimen", "android"));
    }

    /**
     * Identifiers and drawables come from package str; a name it lacks adds null. Any lookup error
     * ends the loop quietly, keeping icons already added.
     */
    public void loadIconsFromPackages(ThemePreview preview, String str, String... strArr) {
        try {
            for (String str2 : strArr) {
                Resources resourcesForApplication = ((Context) this.mOwner).getPackageManager().getResourcesForApplication(str);
                preview.icons.add(DrawableLoader.load(resourcesForApplication, resourcesForApplication.getIdentifier(str2, "drawable", str)));
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
        }
    }

    private void doNothing() {
    }

    /**
     * Needs a kind 2 instance. It returns null when there is no partner package or no such string
     * resource.
     */
    public File getSystemWallpaperDirectory() {
        int identifier;
        Resources resources = (Resources) this.mSource;
        if (resources != null) {
            String str = (String) this.mOwner;
            identifier = resources.getIdentifier("system_wallpaper_directory", "string", str);
        } else {
            identifier = 0;
        }
        if (identifier != 0) {
            return new File(resources.getString(identifier));
        }
        return null;
    }

    @Override
    public void onComplete() {
        WallpaperReceiver receiver;
        switch (this.mKind) {
            case 0:
                receiver = (WallpaperReceiver) this.mOwner;
                break;
            default:
                return;
        }
        receiver.onComplete();
        ((WallpaperRepository) this.mSource).mHasCache = true;
    }

    public ThemeResourceLoader(int i, Object obj, Object obj2) {
        this.mKind = i;
        this.mSource = obj;
        this.mOwner = obj2;
    }

    /**
     * Kinds 1, 3 and unknown values get the context and an empty HashMap; UriIntentResolver stores
     * resolved intents in that map.
     */
    public ThemeResourceLoader(Context context, int i) {
        this.mKind = i;
        switch (i) {
            case 1:
            case 3:
            default:
                this.mOwner = context;
                this.mSource = new HashMap();
                break;
            case 2:
                PackageManager packageManager = context.getPackageManager();
                // Takes the first qualifying receiver whose resources load; later matches are
                // ignored.
                Iterator<ResolveInfo> it2 = packageManager.queryBroadcastReceivers(new Intent("com.android.launcher3.action.PARTNER_CUSTOMIZATION"), 0).iterator();
                Pair pair = null;
                while (true) {
                    if (it2.hasNext()) {
                        ResolveInfo next = it2.next();
                        ActivityInfo activityInfo = next.activityInfo;
                        // only system apps may provide partner customization
                        if (activityInfo != null && (activityInfo.applicationInfo.flags & 1) != 0) {
                            String str = next.activityInfo.packageName;
                            try {
                                pair = Pair.create(str, packageManager.getResourcesForApplication(str));
                                break;
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                        }
                    } else {
                        break;
                    }
                }
                // With no partner both fields stay null, which getSystemWallpaperDirectory turns
                // into a null result.
                if (pair != null) {
                    this.mOwner = (String) pair.first;
                    this.mSource = (Resources) pair.second;
                    break;
                } else {
                    this.mOwner = null;
                    this.mSource = null;
                    break;
                }
            case 4:
                new ArrayList();
                this.mSource = new ContentStore(context);
                this.mOwner = context;
                break;
            case 5:
                this.mOwner = context;
                this.mSource = context.getResources().getStringArray(2130903050);
                break;
        }
    }

    /**
     * Any parse failure gives a default IconStrokeOption instead of throwing.
     */
    public static IconStrokeOption parseIconStroke(String str) {
        try {
            return (IconStrokeOption) new Gson().fromJson(str, IconStrokeOption.class);
        } catch (Exception e) {
            IconStrokeOption json = new IconStrokeOption();
            return json;
        }
    }

    @Override
    public void onWallpaperAdded(WallpaperItem wallpaper) {
        // Kind 0 forwards each wallpaper and caches it in the repository. Other kinds keep only
        // valid wallpapers belonging to mOwner, adding them with false.
        switch (this.mKind) {
            case 0:
                ((WallpaperReceiver) this.mOwner).onWallpaperAdded(wallpaper);
                ((WallpaperRepository) this.mSource).mWallpapers.add(wallpaper);
                return;
            default:
                if (!wallpaper.isValid() || !wallpaper.belongsTo((String) this.mOwner)) {
                    return;
                }
                ((WallpaperCollector) this.mSource).add(wallpaper, false);
                return;
        }
    }
}
