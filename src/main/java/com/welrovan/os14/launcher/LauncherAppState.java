package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;

import com.android.wallpaper.module.PackageChangeCallback;

/**
 * The launcher's process-wide state: its model, icon cache and widget previews. It is made once,
 * on first use, and listens for package changes from then on.
 */
public class LauncherAppState {
    public static final Instance INSTANCE = new Instance();

    private final Context mContext;
    private final IconCache mIconCache;
    private final WidgetPreviewLoader mWidgetCache;
    private final LauncherModel mModel;

    private LauncherAppState(Context context) {
        mContext = context.getApplicationContext();
        mIconCache = new IconCache(mContext);
        mWidgetCache = new WidgetPreviewLoader();
        mModel = new LauncherModel(this, mIconCache);
        LauncherApps launcherApps = mContext.getSystemService(LauncherApps.class);
        launcherApps.registerCallback(new PackageChangeCallback(mContext, android.content.Intent.ACTION_MAIN, mModel));
    }

    public static LauncherAppState getInstance(Context context) {
        return INSTANCE.get(context);
    }

    public Context getContext() {
        return mContext;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public WidgetPreviewLoader getWidgetCache() {
        return mWidgetCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    /** Holds the one LauncherAppState. */
    public static final class Instance {
        private LauncherAppState mValue;

        public synchronized LauncherAppState get(Context context) {
            if (mValue == null) {
                mValue = new LauncherAppState(context);
            }
            return mValue;
        }

        /** The state if it was made already, else null. */
        public synchronized LauncherAppState getNoCreate() {
            return mValue;
        }
    }
}
