package preview;

import android.view.View;

/** A preview page and who to tell when its option is applied. */
public class PreviewState {
    public Object callback;
    public View view;
}
