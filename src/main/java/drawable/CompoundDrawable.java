package drawable;

import android.graphics.drawable.Drawable;

/** A drawable made of children: it is each child's callback. */
public interface CompoundDrawable extends Drawable.Callback {
}
