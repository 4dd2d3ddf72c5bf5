package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.compose.widget.WidgetTask;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures off the main thread, centre-cropped to the size asked (WidgetTask kind 2), and
 * hands them to their target on the main thread. A picture that cannot be read is not handed.
 */
public final class ImageRequestManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Handler WORKER = worker();

    private static Handler worker() {
        HandlerThread thread = new HandlerThread("image-loader");
        thread.start();
        return new Handler(thread.getLooper());
    }

    public static void load(Context context, Uri uri, Point size, ImageTarget target) {
        WORKER.post(() -> {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                return;
            }
            if (bitmap != null) {
                new WidgetTask(null, size, bitmap, target, 2).run();
            }
        });
    }

    public static void deliverBitmap(ImageTarget target, Bitmap bitmap) {
        MAIN.post(() -> target.onBitmapLoaded(bitmap));
    }
}
