/*
 * A GLSurfaceView that drives a WallpaperRenderer on an OpenGL ES 2.0 context and turns
 * finger-down events into a touched flag on the renderer. The renderer starts with isTouchWall
 * set, so every press sets touched. If isTouchWall is later cleared, a press counts only while the
 * saved interval_times preference equals -1.
 */
package com.midelor.wallpaperwall.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.HashMap;

import com.midelor.wallpaperwall.PrefsHelper;

import com.midelor.wallpaperwall.WallpaperRenderer;

public class WallGLSurfaceView extends GLSurfaceView {
    public final WallpaperRenderer renderer;

    public WallGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        renderer = new WallpaperRenderer(context);
        renderer.isTouchWall = true;

        setEGLContextClientVersion(2);
        // Requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil, matching the
        // RGBA_8888 surface format set next.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);

        // Keeping the EGL context across a pause lets GL resources survive to resume where the
        // device allows it.
        setPreserveEGLContextOnPause(true);
        setRenderer(renderer);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!renderer.isTouchWall) {
                // Touch only counts when automatic switching is turned off (interval -1)
                PrefsHelper helper = PrefsHelper.getInstance(renderer.context);
                // Preferences are cached in the helper's shared map under their file name; the
                // first lookup loads them and stores them there.
                HashMap prefsCache = helper.prefsCache;
                SharedPreferences preferences = (SharedPreferences) prefsCache.get("wallpaper_wall_prefs");
                if (preferences == null) {
                    preferences = helper.context.getSharedPreferences("wallpaper_wall_prefs", Context.MODE_PRIVATE);
                    prefsCache.put("wallpaper_wall_prefs", preferences);
                }
                // A missing interval_times key defaults to 600000, which is not -1, so the press
                // is ignored.
                if (preferences.getLong("interval_times", 600000L) != -1L) {
                    return true;
                }
            }
            renderer.touched = true;
        }
        // Every event is reported as consumed, including moves and ups, so the view keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
