package overlay;

import android.view.View;

/**
 * A view that fades in over the screen and is gone when the fade ends.
 */
public class FadeOverlay {
    public final View view;
    public boolean isAnimating;

    public FadeOverlay(View view) {
        this.view = view;
    }
}
