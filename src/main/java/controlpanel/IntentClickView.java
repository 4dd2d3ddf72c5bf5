package controlpanel;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import app.ui.click.ClickDispatcher;

/** A control-center button that starts its stored intent (ClickDispatcher case 15). */
public class IntentClickView extends ImageView {
    public final Intent intent;

    public IntentClickView(Context context, Intent intent) {
        super(context);
        this.intent = intent;
        setOnClickListener(new ClickDispatcher(this, 15));
    }
}
