package preview;

import android.view.View;

/** A preview panel and who to tell when its option is applied. */
public class PreviewPanel {
    public Object callback;
    public View rootView;
}
