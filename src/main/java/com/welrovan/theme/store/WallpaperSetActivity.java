/*
 * Chooses one of three preview fragments from the intent, checking data first, then the
 * "component" extra, and otherwise the "wallpaper_data" extra. The last case also adds an edit
 * button and a button opening PreviewActivity, and the fragment is attached to the preview
 * container after the layout is set.
 */
package com.welrovan.theme.store;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tortadex.preview.PreviewActivity;
import com.tortadex.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;

import app.tasks.BackgroundActionRunnable;
import wallpaperpreview.LiveWallpaperPreviewFragment;
import wallpaperpreview.WallpaperPreviewFragment;

/**
 * A wallpaper's page: the preview of an image (its data), of a store wallpaper ("wallpaper_data"),
 * which the editor can also open, or of a live wallpaper ("component"); ready once its image is shown.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public boolean ready;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout preview = new FrameLayout(this);
        // The id lets the fragment transaction find this container.
        preview.setId(R.id.wallpaper_preview);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Bundle args = new Bundle();
        ComponentName live = getIntent().getParcelableExtra("component");
        Fragment fragment;
        // Data takes priority, so an intent with both data and "component" shows the image
        // preview.
        if (getIntent().getData() != null) {
            // This preview.WallpaperPreviewFragment is a different class from the imported
            // wallpaperpreview one used below.
            fragment = new preview.WallpaperPreviewFragment();
        } else if (live != null) {
            fragment = new LiveWallpaperPreviewFragment();
            args.putParcelable("component", live);
        } else {
            // With neither data nor "component", the intent must carry "wallpaper_data"; otherwise
            // info is null and reading its name throws.
            WallpaperInfo info = (WallpaperInfo) getIntent().getSerializableExtra("wallpaper_data");
            setTitle(info.name);
            fragment = new WallpaperPreviewFragment();
            args.putInt("wallpaper", info.resId);
            Button edit = new Button(this);
            edit.setText(R.string.edit);
            edit.setOnClickListener(v -> new BackgroundActionRunnable(this, 8).run());
            layout.addView(edit);
            // The item passed to PreviewActivity carries only the wallpaper's name.
            WallpaperItem item = new WallpaperItem();
            item.name = info.name;
            Button effect = new Button(this);
            effect.setText(R.string.preview);
            effect.setOnClickListener(v -> startActivity(new Intent(this, PreviewActivity.class).putExtra("extra_wallpaper_item", item)));
            layout.addView(effect);
        }
        // In the data case the arguments stay empty.
        fragment.setArguments(args);
        setContentView(layout);
        // commitNow runs after setContentView, so the container is already in the hierarchy, and
        // the fragment is attached before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.wallpaper_preview, fragment).commitNow();
    }
}
