package com.android.wallpaperpicker;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.TaggedHolder;
import app.ui.decor.ClickHandler;

import asset.ContentUriAsset;
import com.android.wallpaper.R;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperSetFeedback;
import com.android.wallpaper.module.LauncherShortcutHandler;
import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.module.WallpaperSetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Optional;

import loading.BitmapLoadCallback;
import loading.LoadTask;
import picker.ItemSelectionListener;
import wallpaper.SavedWallpaperDbHelper;

/**
 * Shows an image from elsewhere (the intent's data) and sets the part of it that the preview shows
 * as the wallpaper, on the screens the user picks, keeping it among the saved wallpapers. The set
 * button works once the image has loaded; an image that does not load closes the screen. The
 * reload button loads the image again.
 */
public class WallpaperCropActivity extends AppCompatActivity implements ItemSelectionListener {
    public Button setButton;
    /** The reload button: hidden while an image loads. */
    public View reloadButton;
    protected ImageView preview;
    protected LoadTask loadTask;
    /** The image loaded last, and the part of it to set. */
    private Uri source;
    private Bitmap cropped;
    private final WallpaperSetFeedback results = new WallpaperSetFeedback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_picker);
        preview = findViewById(R.id.wallpaper_preview);
        setButton = findViewById(R.id.set_wallpaper_button);
        setButton.setEnabled(false);
        setButton.setOnClickListener(v -> setWallpaper());
        startLoad();
    }

    protected void startLoad() {
        reloadButton = new Button(this);
        ((Button) reloadButton).setText(R.string.crop_reload);
        reloadButton.setOnClickListener(new ClickHandler(3, this, getIntent().getData()));
        ((ViewGroup) setButton.getParent()).addView(reloadButton);
        loadImage(getIntent().getData(), null, false);
    }

    /**
     * Loads uri into the preview, or hands its bitmap to callback; the set button works while it
     * loads only if enabled.
     */
    public void loadImage(Uri uri, BitmapLoadCallback callback, boolean enabled) {
        setButton.setEnabled(enabled);
        reloadButton.setVisibility(View.GONE);
        load(uri, 3, callback != null ? callback : bitmap -> {
            preview.setImageBitmap(bitmap);
            reloadButton.setVisibility(View.VISIBLE);
        });
    }

    protected void load(Uri uri, int kind, BitmapLoadCallback callback) {
        source = uri;
        loadTask = new LoadTask(this, uri, kind, callback);
        loadTask.execute();
    }

    /**
     * Reads the part of the image that the preview shows (its middle, in the screen's shape) at
     * full size, then asks where it goes; once the question is gone, a wallpaper set is reported.
     */
    private void setWallpaper() {
        int width = loadTask.bitmap.getWidth();
        int height = loadTask.bitmap.getHeight();
        DisplayMetrics screen = getResources().getDisplayMetrics();
        int shownWidth = Math.min(width, height * screen.widthPixels / screen.heightPixels);
        int shownHeight = Math.min(height, width * screen.heightPixels / screen.widthPixels);
        Rect shown = new Rect((width - shownWidth) / 2, (height - shownHeight) / 2, (width + shownWidth) / 2, (height + shownHeight) / 2);
        new ContentUriAsset(this, source).decodeRegion(this, shown, bitmap -> {
            if (bitmap == null) {
                new SlidingActivityHelper(results, null, this, null).onError(null);
                return;
            }
            cropped = bitmap;
            ItemSelectionListener destinations = new LauncherShortcutHandler(this, this, results);
            WallpaperSetter.askDestination(this, (dialog, which) -> destinations.onItemSelected(which))
                    .setOnDismissListener(dialog -> destinations.onVisibilityChanged(false)).show();
        });
    }

    /** Sets the cropped image where it was asked to go; it is reported as set when the question is gone. */
    @Override
    public void onItemSelected(int destination) {
        try {
            new WallpaperSetter().set(this, cropped, destination);
            save(cropped);
            results.pendingSelection = Optional.of(new WallpaperInfo());
        } catch (IOException e) {
            new SlidingActivityHelper(results, null, this, null).onError(e);
        }
    }

    /** Keeps the image set among the saved wallpapers, the newest of which the picker shows. */
    protected void save(Bitmap bitmap) throws IOException {
        File file = new File(getFilesDir(), "saved_wallpaper_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put("path", file.getPath());
        ((SavedWallpaperDbHelper) new TaggedHolder(this).value).getWritableDatabase().insert("saved_wallpaper", null, values);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
