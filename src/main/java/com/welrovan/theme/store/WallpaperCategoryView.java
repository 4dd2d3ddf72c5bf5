/*
 * Lists the names of the folders in the system wallpaper folder, reading them on the background
 * dispatcher and posting the result to the list.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.wallpaper.module.ThemeResourceLoader;

import coroutinecontext.EmptyCoroutineContext;

import java.io.File;
import java.util.ArrayList;

import app.concurrent.LimitedDispatcher;
import app.media.tasks.CallbackListTask;
import loader.ListHost;

/**
 * The wallpaper categories: the folders in the partner's wallpaper folder.
 */
public class WallpaperCategoryView extends ListHost {

    public WallpaperCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void reload() {
        loadingView.setVisibility(View.VISIBLE);
        Context context = getContext();
        // The folder is listed on the background dispatcher; only the posted task touches the
        // list.
        LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            ArrayList<Object> found = new ArrayList<>();
            File dir = new ThemeResourceLoader(context, 2).getSystemWallpaperDirectory();
            // If there is no folder or it cannot be listed, found stays empty and an empty list is
            // posted.
            File[] folders = dir == null ? null : dir.listFiles(File::isDirectory);
            if (folders != null) {
                for (File folder : folders) {
                    found.add(folder.getName());
                }
            }
            // post returns to the UI thread, where the task hands the found names and views to
            // CallbackListTask.
            post(new CallbackListTask(items, found, recyclerView, loadingView));
        });
    }
}
