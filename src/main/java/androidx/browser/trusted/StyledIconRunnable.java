package androidx.browser.trusted;

import android.view.View;
import android.widget.ImageView;

import icontheme.IconResult;

/**
 * Shows a styled icon on its view on the main thread. Kind 3, from WidgetTask kind 1, is the only
 * kind.
 */
public class StyledIconRunnable implements Runnable {
    private final View view;
    private final IconResult result;

    public StyledIconRunnable(int kind, View view, IconResult result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public void run() {
        ((ImageView) view).setImageBitmap(result.bitmap);
    }
}
