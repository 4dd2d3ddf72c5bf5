package frame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import click.PhotoWidgetView;
import rahmenmodel.RahmenItem;

/**
 * The frame widget (8087): a photo widget whose picture is kept as "rahmen_<id>" in
 * "rahmen_pref", which the model clears when the widget is deleted. A pick sends the rahmen update
 * broadcast, which shows the picture kept now.
 */
public class RahmenWidgetView extends PhotoWidgetView {
    private final int mId;
    final rahmen.RahmenUpdater mUpdater;

    public RahmenWidgetView(Context context, int id) {
        super(context);
        mId = id;
        mUpdater = new rahmen.RahmenUpdater(context, id) {
            @Override
            public void apply(RahmenItem item) {
                showPicture();
            }
        };
    }

    @Override
    protected void picked() {
        getContext().sendBroadcast(new Intent(rahmen.RahmenUpdater.ACTION).setPackage(getContext().getPackageName()));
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
