package picker;

import android.content.Intent;

/**
 * A link's label and the intent that opens it, null when nothing can.
 */
public class LinkTarget {
    public CharSequence label;
    public Intent intent;
}
