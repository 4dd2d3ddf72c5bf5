package picker;

import android.view.View;

/** An option's view and the listener told whether the option is on. */
public class ImageLoadState {
    public StateListener listener;
    public View view;
}
