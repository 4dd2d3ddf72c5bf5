package frame;

import android.content.Context;
import android.content.SharedPreferences;

import click.PhotoWidgetView;

/**
 * The frame widget (8087): a photo widget whose picture is kept as "rahmen_<id>" in
 * "rahmen_pref", which the model clears when the widget is deleted.
 */
public class RahmenUpdater extends PhotoWidgetView {
    private final int mId;

    public RahmenUpdater(Context context, int id) {
        super(context);
        mId = id;
    }

    @Override
    protected SharedPreferences prefs() {
        return getContext().getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE);
    }

    @Override
    protected String key() {
        return "rahmen_" + mId;
    }
}
