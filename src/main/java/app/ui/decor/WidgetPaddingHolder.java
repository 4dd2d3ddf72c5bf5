package app.ui.decor;

import android.view.View;

/** A widget's view whose top padding is dropped once it is placed. */
public class WidgetPaddingHolder {
    public final View view;

    public WidgetPaddingHolder(View view) {
        this.view = view;
    }
}
