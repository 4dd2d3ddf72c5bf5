package com.android.wallpaperpicker;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.R;
import com.android.wallpaper.module.ColorViewHolder;
import com.android.wallpaper.module.ResultCallback;
import com.android.wallpaper.module.SlidingActivityHelper;

import loading.BitmapLoadCallback;
import loading.LoadTask;

/**
 * Shows an image from elsewhere (the intent's data) and sets it as the wallpaper. The set button
 * c works once the image has loaded; an image that does not load closes the screen.
 */
public class WallpaperCropActivity extends AppCompatActivity {
    public Button c;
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
        load(getIntent().getData(), 3, preview::setImageBitmap);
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
