package app.ui.decor;

import android.view.View;

/** A widget's view whose top padding is dropped once it is placed. */
public class WidgetPaddingHolder {
    public View view;
}
