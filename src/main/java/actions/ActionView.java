package actions;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import app.ui.click.ClickDispatcher;

/** An action button that starts its stored intent (ClickDispatcher case 20). */
public class ActionView extends ImageView {
    public final Intent intent;

    public ActionView(Context context, Intent intent) {
        super(context);
        this.intent = intent;
        setOnClickListener(new ClickDispatcher(this, 20));
    }
}
