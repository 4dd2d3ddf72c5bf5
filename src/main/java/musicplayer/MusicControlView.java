/*
 * An image button that shows the platform's next-track icon and sends its clicks to a
 * ClickDispatcher of kind 5, which is given this view, along with its callback and button type.
 */
package musicplayer;

import android.content.Context;
import android.widget.ImageView;

import app.ui.click.ClickDispatcher;
import pellanor.TaggedCallback;

/** A music control button of the control center (type 3: next track). */
public class MusicControlView extends ImageView {
    public final TaggedCallback callback;
    public final int buttonType;

    public MusicControlView(Context context, TaggedCallback callback, int buttonType) {
        super(context);
        this.callback = callback;
        this.buttonType = buttonType;
        setImageResource(android.R.drawable.ic_media_next);
        setOnClickListener(new ClickDispatcher(this, 5));
    }
}
