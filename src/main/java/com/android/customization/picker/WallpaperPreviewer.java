package com.android.customization.picker;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.adapters.TaskDispatcher;
import app.ui.click.DeferredActionRunnable;
import asset.BitmapReceiver;
import asset.SystemWallpaperAsset;

import bitmapcache.BitmapKey;
import bitmapcache.BitmapLoader;

import com.android.wallpaper.model.CurrentWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;

/**
 * Shows the current home wallpaper in a view: a kind-0 TaskDispatcher takes the current
 * wallpapers (homeWallpaper), then the image is loaded into surface.homeView; with no image file
 * (no wallpaper set) the system's wallpaper drawable is shown, over the whole display
 * (DeferredActionRunnable kind 2).
 */
public final class WallpaperPreviewer {
    public final Activity activity;
    public final Surface surface;
    public WallpaperInfo homeWallpaper;
    /** What is kept about the home wallpaper shown: dropped when the current wallpapers are read. */
    public Object homeWallpaperData;

    public WallpaperPreviewer(Activity activity, ImageView home) {
        this.activity = activity;
        surface = new Surface(home);
    }

    public void updatePreview() {
        CurrentWallpaperInfo.create(activity, new TaskDispatcher(0, null, this));
    }

    /** The step that the dispatcher posts: loads the shown wallpaper into the view. */
    public void loadInto(ImageView view) {
        CurrentWallpaperInfo home = (CurrentWallpaperInfo) homeWallpaper;
        BitmapLoader.load(activity, new BitmapKey(home.which, home.id), bitmap -> {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                return;
            }
            SystemWallpaperAsset system = new SystemWallpaperAsset(activity);
            Point size = system.displaySize();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new DeferredActionRunnable(system, new Rect(0, 0, size.x, size.y), 2, (BitmapReceiver) view::setImageBitmap));
        });
    }

    /** The views the wallpaper is drawn in; homeView shows the home wallpaper. */
    public static final class Surface {
        public final ImageView homeView;

        Surface(ImageView homeView) {
            this.homeView = homeView;
        }
    }
}
