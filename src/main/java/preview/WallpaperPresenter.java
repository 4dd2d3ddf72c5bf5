package preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.concurrent.atomic.AtomicInteger;

import app.concurrent.LimitedDispatcher;
import app.media.tasks.UiUpdateTask;
import app.tasks.BackgroundActionRunnable;
import app.tasks.UiActionRunnable;
import coroutinecontext.EmptyCoroutineContext;

/**
 * A wallpaper's preview in rootView with its actions, tinted by the wallpaper's colours; the
 * loader gives the wallpaper's image, and the actions wait while loads are pending.
 */
public class WallpaperPresenter {
    /** UiUpdateTask hands a wallpaper's colours to its preview under any action it does not list. */
    private static final int COLORS = -1;
    public View rootView;
    public final View actionsView;
    public Context context;
    public WallpaperInfo wallpaper;
    public AssetLoader loader;
    public final AtomicInteger loadCount = new AtomicInteger();

    public WallpaperPresenter(View actionsView) {
        this.actionsView = actionsView;
    }

    public void applyColors(WallpaperColorWrap colors) {
        if (colors != null) {
            actionsView.setBackgroundColor(colors.primary);
        }
    }

    public void showActions() {
        actionsView.animate().alpha(1f).start();
    }

    /** Loads the wallpaper's image off the main thread; the actions wait until it is shown. */
    public void load() {
        loadCount.incrementAndGet();
        setLoading(true);
        LimitedDispatcher.BACKGROUND.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            new UiActionRunnable(this, 12).run();
            rootView.post(new BackgroundActionRunnable(new WallpaperHolder(this), 14));
        });
    }

    /** Shows the wallpaper's image in the preview, and its colours on the actions; no image leaves the preview as it is. */
    public void render(Bitmap image) {
        if (image != null) {
            rootView.post(() -> ((ImageView) rootView).setImageBitmap(image));
            rootView.post(new UiUpdateTask(COLORS, new ColorCallback(this),
                    WallpaperColorWrap.fromDrawable(new BitmapDrawable(context.getResources(), image))));
        }
    }

    /** The actions cannot be used while the wallpaper loads. */
    public void setLoading(boolean loading) {
        actionsView.setEnabled(!loading);
    }
}
