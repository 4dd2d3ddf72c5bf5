/*
 * Runs on the GLSurfaceView's GL thread: surface creation builds and compiles the photo renderer
 * and picks the first wallpaper, a size change passes the new size on, and each frame first
 * handles a pending tap, then clears and draws.
 */
package com.midelor.wallpaperwall;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.tortadex.photo.PhotoItem;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.photofilter.PhotoItemRenderer;
import model.WallpaperItem;
import themeutil.WallpaperRepository;

/**
 * Draws the wallpaper wall: one downloaded wallpaper at a time, through a photo renderer. A tap
 * (touched) moves on to the next one.
 */
public class WallpaperRenderer implements GLSurfaceView.Renderer {
    public boolean isTouchWall;
    public final Context context;
    /**
     * Written from outside the GL thread and read in onDrawFrame, hence volatile; it is reset
     * before advancing, so one tap moves exactly one wallpaper.
     */
    public volatile boolean touched;
    public PhotoItemRenderer photo;
    private int index = -1;

    public WallpaperRenderer(Context context) {
        this.context = context;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        photo = new PhotoItemRenderer(context);
        photo.loadProgram();
        next();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        photo.setSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (touched) {
            touched = false;
            next();
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        photo.draw();
    }

    private void next() {
        ArrayList<WallpaperItem> wallpapers = WallpaperRepository.loadWallpapers();
        // With no wallpapers, both the index and the current picture stay as they are.
        if (wallpapers.isEmpty()) {
            return;
        }
        // Starting from -1, the first call picks 0; with three wallpapers, index 2 wraps back to
        // 0. The list is reloaded on each call, so its size can change between taps.
        index = (index + 1) % wallpapers.size();
        PhotoItem item = new PhotoItem();
        item.imagePath = wallpapers.get(index).path;
        photo.configItem = item;
        photo.releaseTextures();
    }
}
