package loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.InputStream;

import app.concurrent.TaskRunnable;

/**
 * Decodes a wallpaper image off the main thread. status is 2 when it loaded and 1 when it did not;
 * then the screen's step of the given kind runs, and the callback gets the bitmap.
 */
public class LoadTask extends AsyncTask<Void, Void, Bitmap> {
    public int status;
    public Bitmap bitmap;
    private final Context context;
    private final Uri uri;
    private final int kind;
    private final BitmapLoadCallback callback;

    public LoadTask(Context screen, Uri uri, int kind, BitmapLoadCallback callback) {
        this.context = screen;
        this.uri = uri;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        bitmap = result;
        status = result != null ? 2 : 1;
        new TaskRunnable(kind, context, this).run();
        callback.onBitmapLoaded(result);
    }
}
