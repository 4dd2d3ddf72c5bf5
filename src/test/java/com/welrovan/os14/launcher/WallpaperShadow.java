/*
 * Replaces Robolectric's WallpaperManager with a small file-backed fake. setBitmap writes each
 * bitmap to a new temporary PNG and maps it by the which flag it was given, and the three readers
 * look up that map: the file, a drawable decoded from the home file, and an id. A flag that was
 * never set gives null from getWallpaperFile and getDrawable, and -1 from getWallpaperId.
 */
package com.welrovan.os14.launcher;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names a class that its SDK 35 jar lacks, so
 * every wallpaper call fails; this one keeps the set bitmaps as files (robolectric.properties) and
 * gives the home screen's as the wallpaper drawable.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * Static, so the files are shared by every WallpaperManager instance; a later set for the same
     * flag replaces the earlier entry.
     */
    private static final SparseArray<File> files = new SparseArray<>();
    private static int lastId;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) throws IOException {
        File file = File.createTempFile("wallpaper", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        files.put(which, file);
        // Returns an increasing counter that starts at 1 and is independent of the flag.
        return ++lastId;
    }

    @Implementation
    protected ParcelFileDescriptor getWallpaperFile(int which) throws IOException {
        File file = files.get(which);
        return file == null ? null : ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Implementation
    protected Drawable getDrawable() {
        File file = files.get(WallpaperManager.FLAG_SYSTEM);
        // Decodes the home file again on each call, so each caller gets a new bitmap; the drawable
        // is built with null resources.
        return file == null ? null : new BitmapDrawable(null, BitmapFactory.decodeFile(file.getPath()));
    }

    @Implementation
    protected int getWallpaperId(int which) {
        File file = files.get(which);
        // Each set writes a new temp file with its own name, so the hash usually changes when the
        // wallpaper changes.
        return file == null ? -1 : file.getName().hashCode();
    }
}
