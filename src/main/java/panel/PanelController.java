package panel;

import android.view.View;

import animation.ViewAnimatorListener;

/**
 * Drives a panel that slides up from the bottom edge and slides back down; its content hides when
 * the closing slide ends.
 */
public class PanelController {
    public final Views views;

    public PanelController(View contentView) {
        this.views = new Views(contentView);
    }

    /** Slides the content up into place; a closing slide that still runs stops without hiding it. */
    public void slideIn() {
        View content = views.contentView;
        content.setTranslationY(((View) content.getParent()).getHeight());
        content.animate().translationY(0f).setDuration(200).setListener(null).start();
    }

    /** Slides the content down off the screen, then hides it. */
    public void slideOut() {
        View content = views.contentView;
        content.animate().translationY(((View) content.getParent()).getHeight()).setDuration(200)
                .setListener(new ViewAnimatorListener(this, 1)).start();
    }

    public static final class Views {
        public final View contentView;

        public Views(View contentView) {
            this.contentView = contentView;
        }
    }
}
