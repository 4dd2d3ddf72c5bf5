/*
 * Replaces the parent's loading with a choice of source: the intent's uri, else the newest
 * saved_wallpaper row, else the first wallpaper the repository reports. Each source goes through
 * show, which records the uri, loads it into the preview and starts a resolver that fills link's
 * intent and sets explore's visibility from it. Setting still goes through the parent's dialog,
 * but save is emptied, so no saved row is added.
 */
package com.android.wallpaperpicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.wallpaper.R;
import com.android.wallpaper.module.WallpaperSetFeedback;
import com.android.wallpaper.module.PressAndHoldTouchListener;
import com.android.wallpaper.module.SlidingActivityHelper;
import com.android.wallpaper.module.ThemeRegistry;
import com.android.wallpaper.module.ThemeResourceLoader;
import com.android.wallpaper.module.UriIntentResolver;
import com.android.wallpaper.module.PreviewTarget;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.ValuePair;

import java.io.File;

import app.adapters.WrapperDelegate;
import app.concurrent.TaskRunnable;
import app.core.TaggedHolder;
import model.WallpaperItem;
import model.WallpaperReceiver;
import picker.LinkTarget;
import wallpaper.SavedWallpaperDbHelper;

/**
 * The wallpaper picker: it previews the intent's image, or else the newest saved wallpaper, or
 * else the first of the built-in wallpapers, and sets it. Holding the preview hides the buttons to
 * show the whole wallpaper; "explore" opens the image in an app that views it; "pick" takes an
 * image from elsewhere to the crop screen.
 */
public class WallpaperPickerActivity extends WallpaperCropActivity implements View.OnLongClickListener {
    private View pick;
    private View explore;
    private final LinkTarget link = new LinkTarget();
    /**
     * Holds a File only when the intent's uri has the file scheme; it is null for other schemes
     * and for saved or built-in sources.
     */
    public File currentFile;
    /**
     * The uri last passed to show, which the crop button sends; it is null until show runs.
     */
    private Uri shown;
    public String fileName;
    public String fileDate;
    public String fileSize;

    /**
     * Runs from the parent's onCreate after the set button is found. It does not call super, so no
     * reload button is added.
     */
    @Override
    protected void startLoad() {
        pick = findViewById(R.id.pick_image_button);
        explore = findViewById(R.id.explore_button);
        pick.setVisibility(View.VISIBLE);
        PressAndHoldTouchListener hold = new PressAndHoldTouchListener(preview, this);
        // Returning true consumes every touch on the preview, so the hold listener sees each
        // event.
        preview.setOnTouchListener((v, ev) -> {
            hold.handleTouch(ev);
            return true;
        });
        // Registered inside onCreate, before the activity starts, as the activity result API
        // requires.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), new WrapperDelegate(this, 2));
        pick.setOnClickListener(v -> picker.launch("image/*"));
        // link.intent is read at click time, so the click uses whatever the resolver left there
        // last.
        explore.setOnClickListener(v -> explore.post(new TaskRunnable(2, link.intent, this)));
        Uri uri = getIntent().getData();
        android.widget.ImageButton info = new android.widget.ImageButton(this);
        info.setImageResource(android.R.drawable.ic_menu_info_details);
        info.setOnClickListener(new app.ui.click.ClickDispatcher(this, 21));
        ((android.view.ViewGroup) pick.getParent()).addView(info);
        android.widget.ImageButton crop = new android.widget.ImageButton(this);
        crop.setImageResource(android.R.drawable.ic_menu_crop);
        crop.setOnClickListener(v -> startActivity(new Intent(this, com.welrovan.theme.store.WallpaperCropperActivity.class).setData(shown)));
        ((android.view.ViewGroup) pick.getParent()).addView(crop);
        // An intent uri takes precedence and skips the saved and built-in lookups.
        if (uri != null) {
            currentFile = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
            show(uri);
            return;
        }
        // Fetches at most one row, the one with the highest _id; the try block closes the cursor.
        try (Cursor saved = ((SavedWallpaperDbHelper) new TaggedHolder(this).value).getReadableDatabase()
                .rawQuery("SELECT path FROM saved_wallpaper ORDER BY _id DESC LIMIT 1", null)) {
            if (saved.moveToFirst()) {
                show(Uri.fromFile(new File(saved.getString(0))));
                return;
            }
        }
        // The receiver may be told of several wallpapers; its flag lets only the first one reach
        // show.
        ThemeRegistry.getInstance().getWallpaperRepository(this).loadWallpapers(new WallpaperReceiver() {
            // Inside the receiver, this boolean hides the outer Uri field of the same name.
            private boolean shown;

            @Override
            public void onWallpaperAdded(WallpaperItem item) {
                if (!shown) {
                    shown = true;
                    show(Uri.fromFile(new File(item.path)));
                }
            }

            @Override
            public void onComplete() {
            }
        }, false);
    }

    private void show(Uri uri) {
        shown = uri;
        // Each shown uri gets a fresh feedback object.
        SlidingActivityHelper results = new SlidingActivityHelper(new WallpaperSetFeedback(), null, this, null);
        load(uri, 4, new PressAndHoldTouchListener(getResources().getDisplayMetrics().widthPixels, null, results,
                new PreviewTarget(preview)));
        new UriIntentResolver(new ThemeResourceLoader(this, 1), this, uri,
                new ValuePair(new ValuePair(link, (Runnable) () -> explore.setVisibility(link.intent != null ? View.VISIBLE : View.GONE)),
                        getString(R.string.explore))).execute(new Void[0]);
    }

    /** Whether the set button works. */
    public void setSetButtonEnabled(boolean enabled) {
        setButton.setEnabled(enabled);
    }

    /** Held, the preview shows alone; held again, the buttons come back. */
    @Override
    public boolean onLongClick(View v) {
        // Toggles from the set button's state: set and pick hide or show together, while explore
        // keeps its own visibility.
        int visibility = setButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        setButton.setVisibility(visibility);
        pick.setVisibility(visibility);
        return true;
    }

    /** The picker's wallpapers are no images from elsewhere: none is saved again. */
    @Override
    protected void save(Bitmap bitmap) {
    }

    /** Opens the picked image in the crop screen (the flag is not used here). */
    public void openInCropScreen(Uri uri, boolean flag) {
        // flag is ignored; the uri opens in the parent crop screen.
        startActivity(new Intent(this, WallpaperCropActivity.class).setData(uri));
    }
}
