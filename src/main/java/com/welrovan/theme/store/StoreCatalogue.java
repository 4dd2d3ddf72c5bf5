package com.welrovan.theme.store;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.lib.request.Request;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import app.media.tasks.UiUpdateTask;
import loader.ListHost;
import loader.LoadCallback;

/**
 * The store's online catalogue: "list.txt" at the store address of the launcher's settings, one
 * address a line; a ".zip" is a theme, anything else a wallpaper's image.
 */
public final class StoreCatalogue {

    /**
     * Adds the catalogue's themes (or its wallpapers) to found and then shows found in host. With
     * no store address set, or no catalogue to be had, found is shown as it is.
     */
    public static void load(ListHost host, boolean themes, ArrayList<Object> found) {
        read(host.getContext(), themes, found, () -> host.post(new UiUpdateTask(8, new LoadCallback(host), found)));
    }

    /**
     * Adds the catalogue's themes (or its wallpapers) to found, off the main thread, and then runs
     * done there; with no store address set, done runs at once.
     */
    public static void read(Context context, boolean themes, ArrayList<? super String> found, Runnable done) {
        String store = SettingData.getStoreAddress(context);
        if (store.isEmpty()) {
            done.run();
            return;
        }
        Request.download(context, store + "/list.txt", new File(context.getCacheDir(), themes ? "store_themes.txt" : "store_wallpapers.txt"), new Request.DownloadCallback() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onDownloaded(File file) {
                if (file != null) {
                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        for (String line; (line = reader.readLine()) != null; ) {
                            // Only the lines that are addresses of a file: no blank line, no other text.
                            if (URLUtil.isNetworkUrl(line) && Uri.parse(line).getLastPathSegment() != null && line.endsWith(".zip") == themes) {
                                found.add(line);
                            }
                        }
                    } catch (IOException e) {
                        // The list shows what it had.
                    }
                }
                done.run();
            }
        });
    }
}
