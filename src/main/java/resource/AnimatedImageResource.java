/*
 * Wraps a decoded AnimatedImageDrawable so it can be passed around as a single resource object.
 */
package resource;

import android.graphics.drawable.AnimatedImageDrawable;

/** A decoded animated image. */
public class AnimatedImageResource {
    public final AnimatedImageDrawable drawable;

    public AnimatedImageResource(AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }
}
