package sections;

import android.view.View;

import picker.StateListener;

/** A section of the settings: its view and the listener told whether its option is on. */
public class SettingSection {
    public StateListener listener;
    public View view;
}
