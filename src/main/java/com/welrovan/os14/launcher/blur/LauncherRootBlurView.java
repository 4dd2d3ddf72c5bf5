package com.welrovan.os14.launcher.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.snapshot.ViewSnapshot;

import overlay.FadeOverlay;

/**
 * Veils the launcher behind a menu, over a blurred picture of the desktop; the veil fades out when
 * the menu closes.
 */
public class LauncherRootBlurView extends View {
    public final FadeOverlay fade = new FadeOverlay(this);

    public LauncherRootBlurView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
    }

    /** Takes the desktop's picture (the first view under the veil) off the main thread and shows it blurred. */
    public void blurDesktop() {
        View desktop = ((ViewGroup) getParent()).getChildAt(0);
        new Thread(() -> {
            try {
                Bitmap shot = ViewSnapshot.take(desktop);
                if (shot != null) {
                    // Shrunk eight times and stretched back with filtering, the picture is blurred.
                    Bitmap small = Bitmap.createScaledBitmap(shot, Math.max(1, shot.getWidth() / 8),
                            Math.max(1, shot.getHeight() / 8), true);
                    post(() -> setBackground(new LayerDrawable(new Drawable[]{
                            new BitmapDrawable(getResources(), small), new ColorDrawable(0x66000000)})));
                }
            } catch (InterruptedException ignored) {
            }
        }).start();
    }
}
