/*
 * Fills a ThemePreview from an overlay package's resources: accent color, fonts, icon drawables,
 * icon mask and corner radius. An empty package name falls back to the system "android" resources
 * instead. The int kind picks what the two Object fields hold. Kind 2 finds a system
 * partner-customization package for getSystemWallpaperDirectory, and kind 5 holds app package
 * names for the app-icon list. With the three-argument constructor, kind 0 relays wallpapers to a
 * receiver while caching them in a WallpaperRepository, and any other kind filters them into a
 * WallpaperCollector. The package-based loaders read through mOwner, which must then be a Context.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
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

public final class ThemeResourceLoader implements WallpaperReceiver {

    public final int mKind;
    public final Object mSource;
    public final Object mOwner;

    public static void setLabelIfPresent(ThemePreview preview, String label) {
        // A null or empty label leaves the preview unchanged.
        if (!TextUtils.isEmpty(label)) {
            preview.putOverlay(null, label);
        }
    }

    public void loadColorsFromPackage(ThemePreview preview, String packageName) throws PackageManager.NameNotFoundException {
        // An empty package name uses the system colors, and no overlay is recorded.
        if (TextUtils.isEmpty(packageName)) {
            applyDefaultColors(preview);
            return;
        }
        preview.putOverlay(null, packageName);
        Context context = (Context) this.mOwner;
        // Throws NameNotFoundException if the package is not installed. Only the light accent
        // color is stored on the preview.
        Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
        preview.accentColor = ColorResources.getColor(resources, resources.getIdentifier("accent_device_default_light", "color", packageName));
        Resources darkResources = context.getPackageManager().getResourcesForApplication(packageName);
        ColorResources.getColor(darkResources, darkResources.getIdentifier("accent_device_default_dark", "color", packageName));
        preview.getClass();
    }

    public static void applyDefaultColors(ThemePreview preview) {
        Resources system = Resources.getSystem();
        preview.accentColor = ColorResources.getColor(system, system.getIdentifier("accent_device_default_light", "color", "android"));
        ColorResources.getColor(system, system.getIdentifier("accent_device_default_dark", "color", "android"));
        preview.getClass();
    }

    /**
     * Same pattern as colors.
     */
    public void loadFontsFromPackage(ThemePreview preview, String packageName) throws PackageManager.NameNotFoundException {
        // Each family name string becomes a NORMAL-style Typeface, first for the body font and
        // then for the headline font.
        if (TextUtils.isEmpty(packageName)) {
            applyDefaultFonts(preview);
            return;
        }
        preview.putOverlay(null, packageName);
        Context context = (Context) this.mOwner;
        Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
        preview.bodyFont = Typeface.create(resources.getString(resources.getIdentifier("config_bodyFontFamily", "string", packageName)), Typeface.NORMAL);
        Resources headlineResources = context.getPackageManager().getResourcesForApplication(packageName);
        preview.headlineFont = Typeface.create(headlineResources.getString(headlineResources.getIdentifier("config_headlineFontFamily", "string", packageName)), Typeface.NORMAL);
    }

    public static void applyDefaultFonts(ThemePreview preview) {
        Resources system = Resources.getSystem();
        // Both family names are resolved before either font is created.
        String headlineFont = system.getString(system.getIdentifier("config_headlineFontFamily", "string", "android"));
        String bodyFont = system.getString(system.getIdentifier("config_bodyFontFamily", "string", "android"));
        preview.headlineFont = Typeface.create(headlineFont, Typeface.NORMAL);
        preview.bodyFont = Typeface.create(bodyFont, Typeface.NORMAL);
    }

    public void loadIconShapes(ThemePreview preview, String packageName) throws PackageManager.NameNotFoundException {
        // For a named package, exactly the first eight entries of PreviewIcons.NAMES are loaded,
        // and a lookup error propagates to the caller. The default path instead loads every name
        // from "android" and swallows errors.
        if (!TextUtils.isEmpty(packageName)) {
            String[] names = PreviewIcons.NAMES;
            preview.putOverlay(null, packageName);
            // Assumes NAMES has at least eight entries. Fewer throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 8; i++) {
                String name = names[i];
                Context context = (Context) this.mOwner;
                Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
                Drawable drawable = DrawableLoader.load(resources, resources.getIdentifier(name, "drawable", packageName));
                preview.icons.add(drawable);
            }
            return;
        }
        loadIconsFromPackages(preview, "android", PreviewIcons.NAMES);
    }

    /**
     * loadAppIcons also rebuilds the app-icon list from the package names in mSource (the kind 5
     * string array).
     */
    public void loadShapeAndIcons(ThemePreview preview, String packageName, boolean loadAppIcons) throws PackageManager.NameNotFoundException {
        if (TextUtils.isEmpty(packageName)) {
            // The default shape is applied even when app icons are loaded afterwards.
            applyDefaultShape(preview);
        } else {
            preview.putOverlay(null, packageName);
            Context context = (Context) this.mOwner;
            Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
            preview.iconMask = resources.getString(resources.getIdentifier("config_icon_mask", "string", packageName));
            Resources dimenResources = context.getPackageManager().getResourcesForApplication(packageName);
            preview.cornerRadius = dimenResources.getDimensionPixelOffset(dimenResources.getIdentifier("config_bottomDialogCornerRadius", "dimen", packageName));
        }
        if (loadAppIcons) {
            ArrayList appIcons = new ArrayList();
            // Requires mSource to be a String array, as the kind 5 constructor supplies.
            for (String appPackage : (String[]) this.mSource) {
                Drawable drawable = null;
                CharSequence label = null;
                try {
                    drawable = ((Context) this.mOwner).getPackageManager().getApplicationIcon(appPackage);
                    label = ((Context) this.mOwner).getPackageManager().getApplicationLabel(((Context) this.mOwner).getPackageManager().getApplicationInfo(appPackage, 0));
                    // An app is listed only with both an icon and a non-empty label.
                    if (drawable != null && !TextUtils.isEmpty(label)) {
                        appIcons.add(new AppIconInfo(drawable, label));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    if (drawable != null && !TextUtils.isEmpty(label)) {
                        appIcons.add(new AppIconInfo(drawable, label));
                    }
                } catch (Throwable e) {
                    if (drawable != null && !TextUtils.isEmpty(label)) {
                        appIcons.add(new AppIconInfo(drawable, label));
                    }
                    // Any other error is rethrown after the partial add.
                    throw e;
                }
            }
            // The list is replaced only after every package is processed, so a rethrown error
            // leaves the previous app icons intact.
            preview.appIcons.clear();
            preview.appIcons.addAll(appIcons);
        }
    }

    public static void applyDefaultShape(ThemePreview preview) {
        Resources system = Resources.getSystem();
        preview.iconMask = system.getString(system.getIdentifier("config_icon_mask", "string", "android"));
        preview.cornerRadius = system.getDimensionPixelOffset(system.getIdentifier("config_bottomDialogCornerRadius", "dimen", "android"));
    }

    /**
     * Identifiers and drawables come from package packageName; a name it lacks adds null. Any
     * lookup error ends the loop quietly, keeping icons already added.
     */
    public void loadIconsFromPackages(ThemePreview preview, String packageName, String... names) {
        try {
            // Resources are looked up again for each name. An empty names array adds nothing.
            for (String name : names) {
                Resources resources = ((Context) this.mOwner).getPackageManager().getResourcesForApplication(packageName);
                preview.icons.add(DrawableLoader.load(resources, resources.getIdentifier(name, "drawable", packageName)));
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
        }
    }

    private void doNothing() {
    }

    public File getSystemWallpaperDirectory() {
        // Meant for a kind 2 instance: mSource holds the partner package's Resources and mOwner
        // its package name.
        int identifier;
        Resources resources = (Resources) this.mSource;
        if (resources != null) {
            identifier = resources.getIdentifier("system_wallpaper_directory", "string", (String) this.mOwner);
        } else {
            identifier = 0;
        }
        // getIdentifier returns 0 for a missing resource. That case, like having no partner
        // package, yields null.
        if (identifier != 0) {
            return new File(resources.getString(identifier));
        }
        return null;
    }

    @Override
    public void onComplete() {
        WallpaperReceiver receiver;
        // Only kind 0 acts. It notifies the receiver first and then marks the repository cache as
        // complete.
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

    public ThemeResourceLoader(int kind, Object source, Object owner) {
        // Kind 0 expects a WallpaperRepository as source and a WallpaperReceiver as owner. Other
        // kinds used with onWallpaperAdded expect a WallpaperCollector and an owner String.
        this.mKind = kind;
        this.mSource = source;
        this.mOwner = owner;
    }

    public ThemeResourceLoader(Context context, int kind) {
        this.mKind = kind;
        // Kinds 1 and 3, and any kind without its own case, including 0, share the default branch.
        // It keeps the context and an empty HashMap, which UriIntentResolver uses as its
        // URI-to-Intent cache.
        switch (kind) {
            case 1:
            case 3:
            default:
                this.mOwner = context;
                this.mSource = new HashMap();
                break;
            case 2:
                PackageManager packageManager = context.getPackageManager();
                // Takes the first receiver of the partner customization broadcast that belongs to
                // a system app and whose resources load.
                Iterator<ResolveInfo> it = packageManager.queryBroadcastReceivers(new Intent("com.android.launcher3.action.PARTNER_CUSTOMIZATION"), 0).iterator();
                Pair pair = null;
                while (true) {
                    if (it.hasNext()) {
                        ResolveInfo next = it.next();
                        ActivityInfo activityInfo = next.activityInfo;
                        // only system apps may provide partner customization
                        if (activityInfo != null && (activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            String packageName = next.activityInfo.packageName;
                            try {
                                pair = Pair.create(packageName, packageManager.getResourcesForApplication(packageName));
                                break;
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                        }
                    } else {
                        break;
                    }
                }
                if (pair != null) {
                    this.mOwner = (String) pair.first;
                    this.mSource = (Resources) pair.second;
                    break;
                } else {
                    // With no usable partner, both fields stay null, and
                    // getSystemWallpaperDirectory then returns null.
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
                // An array of package names read from the app's own resources, used by
                // loadShapeAndIcons.
                this.mSource = context.getResources().getStringArray(2130903050);
                break;
        }
    }

    public static IconStrokeOption parseIconStroke(String json) {
        // Any parsing exception, such as malformed JSON, gives a default IconStrokeOption instead
        // of propagating.
        try {
            return new Gson().fromJson(json, IconStrokeOption.class);
        } catch (Exception e) {
            return new IconStrokeOption();
        }
    }

    @Override
    public void onWallpaperAdded(WallpaperItem wallpaper) {
        switch (this.mKind) {
            case 0:
                ((WallpaperReceiver) this.mOwner).onWallpaperAdded(wallpaper);
                ((WallpaperRepository) this.mSource).mWallpapers.add(wallpaper);
                return;
            default:
                // Other kinds keep only wallpapers that are valid and belong to the owner String,
                // and add them with the flag false.
                if (!wallpaper.isValid() || !wallpaper.belongsTo((String) this.mOwner)) {
                    return;
                }
                ((WallpaperCollector) this.mSource).add(wallpaper, false);
                return;
        }
    }
}
