package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.widget.Toast;

import com.tortadex.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.io.File;
import java.util.Arrays;

import themeutil.WallpaperRepository;

/**
 * The store's downloaded wallpapers and their layers, with small helpers of the program's screens.
 */
public class WallpaperHelper {

    /** The theme of the program's dialogs. */
    public static int dialogTheme(Context context) {
        return R.style.IconPackDialog;
    }

    /** The weather query for a saved place. */
    public static String weatherQuery(String place) {
        return "q=" + place;
    }

    /** Opens the frame editor of widget id; the editor keeps the frame as "frame_widget_<id>_frame_name". */
    public static void editFrameWidget(final Context context, final int id, String frameData) {
        FrameEditActivity.start(context, id);
    }

    /** Shows the message briefly. */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Where the downloaded wallpaper of the name is saved, among the store's downloads. */
    public static String downloadedWallpaperPath(Context context, String name) {
        return new File(WallpaperRepository.dir(), name).getPath();
    }

    /** The layer files of the downloaded effect wallpaper of the type and name, in name order, or null when it has none. */
    public static File[] effectLayers(Context context, int type, String name) {
        File[] layers = new File(downloadedWallpaperPath(context, name), String.valueOf(type)).listFiles();
        if (layers != null) {
            Arrays.sort(layers);
        }
        return layers;
    }

    /** Whether the wallpaper is made of several layers, shown in the layer preview rather than as one effect. */
    public static boolean isLayered(File[] layers) {
        return layers != null && layers.length > 1;
    }

    /** Keeps the downloaded wallpaper with its path ("wallpaper_downloads"). */
    public static void saveDownload(Context context, WallpaperItem item) {
        context.getSharedPreferences("wallpaper_downloads", Context.MODE_PRIVATE).edit().putString(item.name, item.path).apply();
    }

    /** Gives the favourite wallpaper its downloaded path ("wallpaper_favorites"). */
    public static void saveFavoritePath(Context context, WallpaperItem item) {
        context.getSharedPreferences("wallpaper_favorites", Context.MODE_PRIVATE).edit().putString(item.name, item.path).apply();
    }

    /** Uploads the bitmap as a GL texture and gives its id; size gets its width and height. */
    public static int loadTexture(Bitmap bitmap, int[] size) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        size[0] = bitmap.getWidth();
        size[1] = bitmap.getHeight();
        return ids[0];
    }

    /** The name of the icon shape in use, the value of its row in the icon shape list. */
    public static Object iconShapeName(Context context) {
        return com.android.wallpaper.module.PickerInjector.getIconShape(context).name;
    }
}
