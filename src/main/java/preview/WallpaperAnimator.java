package preview;

import android.view.View;

/** Plays the preview of a live wallpaper: the view shows while it animates. */
public class WallpaperAnimator {
    public final View view;
    public boolean animating;

    public WallpaperAnimator(View view) {
        this.view = view;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        view.setVisibility(animating ? View.VISIBLE : View.INVISIBLE);
    }
}
