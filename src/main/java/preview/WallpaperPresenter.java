package preview;

import android.view.View;

import com.android.wallpaper.util.WallpaperColorWrap;

/**
 * A wallpaper's preview in rootView with its actions, tinted by the wallpaper's colours.
 */
public class WallpaperPresenter {
    public View rootView;
    public final View actionsView;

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
}
