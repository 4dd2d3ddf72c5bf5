/*
 * Decodes the system wallpaper file for a screen flag on one background thread and keeps up to two
 * bitmaps in an LRU cache keyed by screen and id. A cached bitmap goes to the callback on the
 * caller's own thread. Otherwise the result goes on the main thread, passed through a
 * TaskDispatcher built from the key and the callback.
 */
package bitmapcache;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.LruCache;

import app.adapters.TaskDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Loads wallpaper bitmaps off the main thread and keeps the last few; a kept one is handed on at
 * once.
 */
public final class BitmapLoader {
    /**
     * LruCache's default sizeOf counts each entry as 1, so at most two bitmaps are kept.
     */
    public static final LruCache<BitmapKey, Bitmap> cache = new LruCache<>(2);
    /**
     * A single thread runs the decodes one at a time, in request order.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void load(Context context, BitmapKey key, BitmapCallback callback) {
        Bitmap kept = cache.get(key);
        if (kept != null) {
            callback.onBitmapLoaded(kept);
            return;
        }
        BitmapCallback caching = new TaskDispatcher(0, key, callback);
        // The background task holds only the application context, never the caller's context.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(app, key.which);
            main.post(() -> caching.onBitmapLoaded(bitmap));
        });
    }

    private static Bitmap decode(Context context, int which) {
        // With no wallpaper file for that screen, the result is null.
        ParcelFileDescriptor file = WallpaperManager.getInstance(context).getWallpaperFile(which);
        if (file == null) {
            return null;
        }
        // Closing this stream also closes the file descriptor.
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
