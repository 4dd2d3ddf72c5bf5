package widgetviews;

import android.content.Context;

/**
 * The small apps widget (8021): two by two app icons.
 */
public class IntentClickItemView extends IntentClickView {

    public IntentClickItemView(Context context) {
        super(context, 2, 2);
    }
}
