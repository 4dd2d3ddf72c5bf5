/*
 * Scales the given bitmap in doInBackground and shows the result in the target's image view in
 * onPostExecute, which AsyncTask runs on the main thread.
 */
package com.android.wallpaper.module;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Scales a loaded wallpaper to the preview's width off the main thread, then shows it.
 */
public class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final PreviewTarget previewer;
    private final Bitmap bitmap;
    private final int width;
    private final PreviewLoadCallback callback;

    public ThumbnailLoadTask(PreviewTarget previewer, WallpaperInfo info, Bitmap bitmap, int width, PreviewLoadCallback callback) {
        this.previewer = previewer;
        this.bitmap = bitmap;
        this.width = width;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // Height keeps the aspect ratio: a 1080 by 1920 bitmap at width 540 gives 1920 * 540 /
        // 1080 = 960. Multiplying before dividing keeps integer precision, and Math.max keeps a
        // very wide image at least 1 pixel tall, as createScaledBitmap needs a positive height.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    protected void onPostExecute(Bitmap thumbnail) {
        previewer.previewView.setImageBitmap(thumbnail);
    }
}
