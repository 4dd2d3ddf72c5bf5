/*
 * Keeps one style index per widget in the "flip_widget_pref" preferences under the key
 * "<widgetId>_style", so widget 42 uses "42_style". showSetting reads and writes that key through
 * a single-choice dialog. deleteWidgetData removes the key.
 */
package com.welrovan.os14.widget.flip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.launcher.R;

/**
 * The flip-clock widget, in one of three sizes; its style is kept per widget.
 */
public class FlipWidgetView extends LauncherKKWidgetHostView {
    static final String PREFS = "flip_widget_pref";
    final int widgetId;

    public FlipWidgetView(Context context, int widgetId, int sizeType) {
        super(context);
        this.widgetId = widgetId;
    }

    /** Lets the user pick the widget's style. */
    public void showSetting() {
        final SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.settings)
                .setSingleChoiceItems(R.array.flip_styles, prefs.getInt(widgetId + "_style", 0), (dialog, which) -> {
                    prefs.edit().putInt(widgetId + "_style", which).apply();
                    dialog.dismiss();
                    // apply updates the in-memory preferences at once, so the redraw asked for
                    // here already sees the new index.
                    invalidate();
                })
                .show();
    }

    /** Forgets the widget's settings. */
    public static void deleteWidgetData(Context context, int widgetId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(widgetId + "_style").apply();
    }
}
