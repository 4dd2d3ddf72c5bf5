package overlay;

import android.view.View;

import animation.ViewAnimatorListener;

/**
 * A view over the screen that fades out and is gone when the fade ends; it is shown on a hardware
 * layer while the fade runs.
 */
public class FadeOverlay {
    public final View view;
    public boolean isAnimating;

    public FadeOverlay(View view) {
        this.view = view;
    }

    /** Fades the view out; once gone it is opaque again for the next time it is shown. */
    public void fadeOut() {
        view.animate().alpha(0f).setDuration(200).setListener(new ViewAnimatorListener(this, 5))
                .withEndAction(() -> view.setAlpha(1f)).start();
    }
}
