package controlpanel;

import android.content.Context;
import android.widget.Button;

import app.ui.click.ClickDispatcher;

/** A control-center button; a click hands on to its controller (ClickDispatcher case 17). */
public class PanelHolder {
    public final Controller controller;

    /** What the button does. */
    public interface Controller {
        void performAction();
    }

    public final Button button;

    public PanelHolder(Context context, int label, Controller action) {
        controller = action;
        button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new ClickDispatcher(this, 17));
    }
}
