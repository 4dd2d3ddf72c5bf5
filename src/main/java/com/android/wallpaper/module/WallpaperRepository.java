/*
 * Keeps an in-memory list of wallpaper items and fills it through a WallpaperLoadTask. A kind 0
 * ThemeResourceLoader relays each item to the caller's receiver and appends it to the list, and
 * sets mHasCache once loading completes. After that, loads replay the cached list to the receiver
 * on the calling thread.
 */
package com.android.wallpaper.module;

import android.content.Context;

import model.WallpaperItem;
import model.WallpaperReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class WallpaperRepository {

    public final Context mContext;
    public final ArrayList mWallpapers;
    public final SlidingActivityHelper mTimeSource;
    public Locale mLocale;
    public int mCurrentValue;
    public boolean mHasCache;
    public static List sWallpapers;

    public final void loadWallpapers(WallpaperReceiver receiver, boolean forceReload) {
        ArrayList wallpapers = this.mWallpapers;
        // Replay happens synchronously: every cached item, then onComplete.
        if (!forceReload && this.mHasCache) {
            Iterator it = wallpapers.iterator();
            while (it.hasNext()) {
                receiver.onWallpaperAdded((WallpaperItem) it.next());
            }
            receiver.onComplete();
            return;
        }
        // A forced reload drops the cache before loading again.
        if (forceReload) {
            wallpapers.clear();
            this.mHasCache = false;
        }
        // The status value and the locale are captured before the task starts. The locale is the
        // first configured locale when the helper check passes, and Locale.getDefault() otherwise.
        this.mCurrentValue = this.mTimeSource.getNetworkStatus();
        this.mLocale = com.bumptech.glide.LauncherHelper.isAtLeastN() ? androidx.work.impl.background.systemjob.LocaleLists.first(this.mContext.getResources().getConfiguration().getLocales()) : Locale.getDefault();
        new WallpaperLoadTask(new ThemeResourceLoader(0, this, receiver), this.mContext).execute(new Void[0]);
    }

    public final WallpaperItem findWallpaperById(String id) {
        // A linear scan that returns the first item with a matching id, or null when none matches
        // or the list is empty.
        int i = 0;
        while (true) {
            ArrayList wallpapers = this.mWallpapers;
            if (i >= wallpapers.size()) {
                return null;
            }
            WallpaperItem wallpaper = (WallpaperItem) wallpapers.get(i);
            if (wallpaper.id.equals(id)) {
                return wallpaper;
            }
            i++;
        }
    }

    public WallpaperRepository(Context context) {
        this.mContext = context.getApplicationContext();
        this.mWallpapers = new ArrayList();
        this.mTimeSource = ThemeRegistry.getInstance().getSlidingHelper(context);
        // -1 until the first load records a status value.
        this.mCurrentValue = -1;
    }
}
