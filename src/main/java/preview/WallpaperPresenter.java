package preview;

import android.view.View;

/** Shows a wallpaper preview in rootView. */
public class WallpaperPresenter {
    public View rootView;
}
