package settings;

import android.view.View;

/** An option panel and who to tell when its option is applied. */
public class OptionPanel {
    public Object callback;
    public View rootView;
}
