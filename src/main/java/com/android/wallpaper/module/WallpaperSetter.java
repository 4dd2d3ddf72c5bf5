package com.android.wallpaper.module;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.android.wallpaper.R;

import java.io.IOException;

/** Sets a wallpaper on the home screen (0), the lock screen (1) or both (2). */
public class WallpaperSetter {
    private static final int[] SCREENS = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
            WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};

    public void set(Context context, Bitmap bitmap, int destination) throws IOException {
        WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, SCREENS[destination]);
    }

    /** Asks where the wallpaper goes; the listener hears the destination picked. */
    public static AlertDialog.Builder askDestination(Context context, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setItems(new CharSequence[] {context.getString(R.string.set_home),
                context.getString(R.string.set_lock), context.getString(R.string.set_both)}, listener);
    }
}
