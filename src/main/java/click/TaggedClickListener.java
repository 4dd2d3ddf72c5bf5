package click;

import android.app.Activity;
import android.view.View;

/** A click listener whose kind says what a click does; kind 15 is a screen's back button. */
public class TaggedClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public TaggedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 15) {
            ((Activity) target).onBackPressed();
        }
    }
}
