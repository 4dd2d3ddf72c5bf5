package sections;

import android.view.View;

/** A section of the settings: its view and the listener told whether its option is on. */
public class SettingSection {
    public Object listener;
    public View view;
}
