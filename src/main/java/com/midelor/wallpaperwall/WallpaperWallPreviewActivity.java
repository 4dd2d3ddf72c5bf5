package com.midelor.wallpaperwall;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.midelor.wallpaperwall.views.WallGLSurfaceView;
import com.tortadex.PictureEffectSettingActivity;

import app.theme.ui.DelegatingCallback;

import com.midelor.wallpaperwall.databinding.WallpaperPreviewLayoutBinding;

/**
 * The wallpaper wall's preview: the downloaded wallpapers drawn one at a time, a tap going on;
 * a title bar, a back button and the picture effect's settings over it.
 */
public class WallpaperWallPreviewActivity extends AppCompatActivity {
    public WallpaperPreviewLayoutBinding binding;
    private WallGLSurfaceView wall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wallpaper_wall_preview_layout);
        wall = findViewById(R.id.wall_gl_view);
        binding.backButton.setOnClickListener(v -> finish());
        findViewById(R.id.wall_effect_button).setOnClickListener(v -> startActivity(new Intent(this, PictureEffectSettingActivity.class)));
        // The title bar and back button stay below a display cutout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new DelegatingCallback(this, 0));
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
