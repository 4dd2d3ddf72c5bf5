package com.android.billingclient.api;

import android.content.Context;

import com.welrovan.theme.store.LiveWallpaperActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;

import pages.LoadTask;

import lock.WriteLock;

/**
 * The settings that the frame-updater widget keeps per widget; built with a size, a pool of
 * disk-cache write locks kept in b; or, built with a kind, a holder of the object b that a
 * deferred action works on, such as the live-wallpaper screen that kind 13 fills once its
 * wallpapers are found.
 */
public class r implements LoadTask.Listener {
    private final Context context;
    public Object b;
    private int kind;

    public r(int size) {
        this.context = null;
        this.b = new ArrayDeque<WriteLock>(size);
    }

    /** Keeps a released lock for reuse, up to ten. */
    public void u(WriteLock lock) {
        ArrayDeque<WriteLock> pool = (ArrayDeque<WriteLock>) b;
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }

    public r(Context context) {
        this.context = context;
    }

    public r(Object b, int kind) {
        this.context = null;
        this.b = b;
        this.kind = kind;
    }

    /** Kind 13: the live wallpapers found are listed on the live-wallpaper screen, in their own order. */
    @Override
    public void onLoaded(ArrayList<Object> wallpapers) {
        if (kind == 13) {
            LiveWallpaperActivity.sortWallpapers((LiveWallpaperActivity) b, wallpapers, LiveWallpaperActivity.DEFAULT_SORT);
        }
    }

    /** Forgets the settings of widget id. */
    public void r(Context context, int id) {
        this.context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).edit().remove("rahmen_" + id).apply();
    }
}
