package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayDeque;

import lock.WriteLock;

/**
 * The settings that the frame-updater widget keeps per widget; built with a size, a pool of
 * disk-cache write locks kept in b; or, built with a kind, a holder of the object b that a
 * deferred action works on.
 */
public class r {
    private final Context context;
    public Object b;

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
    }

    /** Forgets the settings of widget id. */
    public void r(Context context, int id) {
        this.context.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE).edit().remove("rahmen_" + id).apply();
    }
}
