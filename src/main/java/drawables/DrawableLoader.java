package drawables;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Reads drawable resources; id 0 gives null.
 */
public final class DrawableLoader {

    public static Drawable load(Resources resources, int id) {
        return id == 0 ? null : resources.getDrawable(id, null);
    }
}
