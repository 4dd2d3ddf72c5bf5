package controlpanel;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import app.ui.click.ClickDispatcher;

/** A control-center grid item that starts its stored intent (ClickDispatcher case 16). */
public class IntentClickItemView extends ImageView {
    public final Intent intent;

    public IntentClickItemView(Context context, Intent intent) {
        super(context);
        this.intent = intent;
        setOnClickListener(new ClickDispatcher(this, 16));
    }
}
