/*
 * Lists the system wallpaper directory given by ThemeResourceLoader in the background, turns each
 * entry into a WallpaperItem of name and path, and on the main thread hands every item to the
 * receiver in listing order, then calls onComplete once.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import model.WallpaperItem;
import model.WallpaperReceiver;

/**
 * Lists the partner's wallpaper folder off the main thread and hands each image to the receiver.
 */
public class WallpaperLoadTask extends AsyncTask<Void, Void, ArrayList<WallpaperItem>> {
    private final WallpaperReceiver receiver;
    private final Context context;

    public WallpaperLoadTask(WallpaperReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    protected ArrayList<WallpaperItem> doInBackground(Void... voids) {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        File dir = new ThemeResourceLoader(context, 2).getSystemWallpaperDirectory();
        // A missing directory, or a null from listFiles when it cannot be read, yields an empty
        // list, so the receiver still gets onComplete.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                items.add(new WallpaperItem(file.getName(), file.getPath()));
            }
        }
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<WallpaperItem> items) {
        for (WallpaperItem item : items) {
            receiver.onWallpaperAdded(item);
        }
        receiver.onComplete();
    }
}
