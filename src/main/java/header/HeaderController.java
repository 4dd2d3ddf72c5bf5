/*
 * Holds the view whose background shows a header's picture, wrapping it in a Binding that exposes
 * it as backgroundView.
 */
package header;

import android.view.View;

/**
 * A screen's header, whose background shows a picture.
 */
public class HeaderController {
    public final Binding binding;

    public static final class Binding {
        public final View backgroundView;

        public Binding(View backgroundView) {
            this.backgroundView = backgroundView;
        }
    }

    public HeaderController(View backgroundView) {
        this.binding = new Binding(backgroundView);
    }
}
