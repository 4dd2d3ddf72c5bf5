package panel;

import android.view.View;

/**
 * Drives a panel whose content hides when its closing animation ends.
 */
public class PanelController {
    public final Views views;

    public PanelController(View contentView) {
        this.views = new Views(contentView);
    }

    public static final class Views {
        public final View contentView;

        public Views(View contentView) {
            this.contentView = contentView;
        }
    }
}
