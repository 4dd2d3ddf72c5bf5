package widgetviews;

import android.content.Context;

/**
 * The small apps widget (8021): two by two app icons.
 */
public class SmallAppsWidgetView extends AppsWidgetView {

    public SmallAppsWidgetView(Context context) {
        super(context, 2, 2);
    }
}
