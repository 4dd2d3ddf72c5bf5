package asset;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.android.wallpaper.module.LauncherShortcutHandler;

import media.Asset;

/** An image behind a content URI; it is read, and its bitmaps are cropped, on executor. */
public class ContentUriAsset extends Asset {
    public static final Executor executor = Executors.newCachedThreadPool();
    private final Context context;
    public Uri uri;

    public ContentUriAsset(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    /** Reads the image's raw size; the listener hears it on the main thread, or null when it cannot be read. */
    @Override
    public void request(Activity activity, DimensionsListener listener) {
        executor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(options);
            Point size = options.outWidth > 0 && options.outHeight > 0 ? new Point(options.outWidth, options.outHeight) : null;
            activity.runOnUiThread(() -> listener.onDimensionsDecoded(size));
        });
    }

    /** Decodes the image at no less than the size, on executor. */
    @Override
    public void loadBitmap(int width, int height, BitmapReceiver receiver) {
        executor.execute(() -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (width > 0 && height > 0 && bounds.outWidth / (options.inSampleSize * 2) >= width
                    && bounds.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            receiver.onBitmapDecoded(decode(options));
        });
    }

    /** Decodes the part of the image within bounds, at its raw size, for the receiver on the main thread. */
    public void decodeRegion(Activity activity, Rect bounds, BitmapReceiver receiver) {
        request(activity, new LauncherShortcutHandler(receiver, bounds, this));
    }

    private Bitmap decode(BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }
}
