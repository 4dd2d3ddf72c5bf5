package imageload;

import android.view.View;

/** An image page and who to tell when its image is applied. */
public class ImageLoadState {
    public Object callback;
    public View view;
}
