package options;

import android.graphics.drawable.Drawable;

/**
 * One choice of a list of options: its icon, its label and the value that it stands for.
 */
public class OptionItem {
    public final Drawable icon;
    public final CharSequence label;
    public final Object value;

    public OptionItem(Drawable icon, CharSequence label, Object value) {
        this.icon = icon;
        this.label = label;
        this.value = value;
    }
}
