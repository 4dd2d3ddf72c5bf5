package com.bumptech.glide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

/**
 * Folder settings and the composed widgets' cache.
 */
public class LauncherHelper {

    /**
     * Opens the folder's settings: an expanded folder's own screen, or else the preview style,
     * kept as "<id>_preview_style" in "folder_config".
     */
    public static void openFolderSettings(final FolderInfo folder, Context context) {
        if (folder.spanX > 1 || folder.spanY > 1) {
            FolderSuperConfigActivity.start(context, folder);
            return;
        }
        final SharedPreferences prefs = context.getSharedPreferences("folder_config", Context.MODE_PRIVATE);
        new AlertDialog.Builder(context)
                .setTitle(R.string.settings)
                .setSingleChoiceItems(R.array.folder_preview_styles, prefs.getInt(folder.id + "_preview_style", 0), (dialog, which) -> {
                    prefs.edit().putInt(folder.id + "_preview_style", which).apply();
                    dialog.dismiss();
                })
                .show();
    }

    /** Forgets what the composed widget id keeps. */
    public static void removeComposeWidgetCache(Context context, int id) {
        context.getSharedPreferences("compose_widget_pref", Context.MODE_PRIVATE).edit().remove("type_" + id).apply();
    }

    /** Whether the platform has colour spaces (Android 8 and later). */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Whether the wallpaper of the name is a favourite ("wallpaper_favorites"). */
    public static boolean isFavoriteWallpaper(Context context, String name) {
        return context.getSharedPreferences("wallpaper_favorites", Context.MODE_PRIVATE).contains(name);
    }

    /** Whether the platform is Android 7 or later. */
    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** The text of a raw resource. */
    public static String readRawText(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return "";
        }
    }
}
