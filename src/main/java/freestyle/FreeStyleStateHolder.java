package freestyle;

import android.content.Context;
import android.view.View;

/**
 * A free-style widget's drawing; sWidgetData hands the data of the widget being set up to its
 * settings screen.
 */
public class FreeStyleStateHolder extends View {
    public static String sWidgetData;
    public FreeStyleStateHolder(Context context, int widgetId) {
        super(context);
    }

    /** Draws the widget again. */
    public void refresh() {
        invalidate();
    }
}
