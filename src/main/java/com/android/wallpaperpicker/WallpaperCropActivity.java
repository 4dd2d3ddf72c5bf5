package com.android.wallpaperpicker;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.decor.ClickHandler;

import com.android.wallpaper.R;
import com.android.wallpaper.module.ColorViewHolder;
import com.android.wallpaper.module.ResultCallback;
import com.android.wallpaper.module.SlidingActivityHelper;

import loading.BitmapLoadCallback;
import loading.LoadTask;

/**
 * Shows an image from elsewhere (the intent's data) and sets it as the wallpaper. The set button
 * c works once the image has loaded; an image that does not load closes the screen. The reload button
 * d_3 loads the image again.
 */
public class WallpaperCropActivity extends AppCompatActivity {
    public Button c;
    /** The reload button: hidden while an image loads. */
    public View d_3;
    protected ImageView preview;
    protected LoadTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        preview = findViewById(R.id.wallpaper_preview);
        c = findViewById(R.id.set_wallpaper_button);
        c.setEnabled(false);
        c.setOnClickListener(v -> setWallpaper());
        startLoad();
    }

    protected void startLoad() {
        d_3 = new Button(this);
        ((Button) d_3).setText(R.string.crop_reload);
        d_3.setOnClickListener(new ClickHandler(3, this, getIntent().getData()));
        ((ViewGroup) c.getParent()).addView(d_3);
        k(getIntent().getData(), null, false);
    }

    /**
     * Loads uri into the preview, or hands its bitmap to callback; the set button works while it
     * loads only if enabled.
     */
    public void k(Uri uri, BitmapLoadCallback callback, boolean enabled) {
        c.setEnabled(enabled);
        d_3.setVisibility(View.GONE);
        load(uri, 3, callback != null ? callback : bitmap -> {
            preview.setImageBitmap(bitmap);
            d_3.setVisibility(View.VISIBLE);
        });
    }

    protected void load(Uri uri, int kind, BitmapLoadCallback callback) {
        loadTask = new LoadTask(this, uri, kind, callback);
        loadTask.execute();
    }

    private void setWallpaper() {
        ResultCallback result = new SlidingActivityHelper(new ColorViewHolder(), null, this, null);
        try {
            WallpaperManager.getInstance(this).setBitmap(loadTask.bitmap);
            result.onSuccess();
        } catch (Exception e) {
            result.onError(e);
        }
    }
}
