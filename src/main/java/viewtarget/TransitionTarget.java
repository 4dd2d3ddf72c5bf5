package viewtarget;

import android.view.View;

/** The view an image goes to. */
public class TransitionTarget {
    public View view;
}
