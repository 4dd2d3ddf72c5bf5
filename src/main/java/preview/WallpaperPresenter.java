package preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A wallpaper's preview in rootView with its actions, tinted by the wallpaper's colours; the
 * loader gives the wallpaper's image, and the actions wait while loads are pending.
 */
public class WallpaperPresenter {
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

    /** Shows the wallpaper's image in the preview. */
    public void render(Bitmap image) {
        ((ImageView) rootView).setImageBitmap(image);
    }

    /** The actions cannot be used while the wallpaper loads. */
    public void setLoading(boolean loading) {
        actionsView.setEnabled(!loading);
    }
}
