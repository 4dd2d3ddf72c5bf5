package com.midelor.wallpaperwall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midelor.wallpaperwall.views.WallGLSurfaceView;

/**
 * The wallpaper wall's preview: the downloaded wallpapers drawn one at a time, a tap going on.
 */
public class WallpaperWallActivity extends AppCompatActivity {
    private WallGLSurfaceView wall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_wall_preview_layout);
        wall = findViewById(R.id.wall_gl_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wall.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wall.onPause();
    }
}
