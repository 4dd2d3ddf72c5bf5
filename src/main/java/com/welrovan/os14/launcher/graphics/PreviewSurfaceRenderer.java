package com.welrovan.os14.launcher.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws the desktop into a bitmap for the picker's preview; destroy frees it. */
public class PreviewSurfaceRenderer {
    public Bitmap preview;

    public PreviewSurfaceRenderer(View desktop) {
        preview = Bitmap.createBitmap(Math.max(1, desktop.getWidth()), Math.max(1, desktop.getHeight()), Bitmap.Config.ARGB_8888);
        desktop.draw(new Canvas(preview));
    }

    public void destroy() {
        if (preview != null) {
            preview.recycle();
            preview = null;
        }
    }
}
