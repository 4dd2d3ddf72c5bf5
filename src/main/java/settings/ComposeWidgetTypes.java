/*
 * Saves each compose widget's type string under "type_" plus its id, for example key type_7 for
 * widget 7, written asynchronously.
 */
package settings;

import android.content.Context;

/**
 * Keeps the kind of each compose widget.
 */
public class ComposeWidgetTypes {
    public static final String PREFS = "compose_widget_pref";

    public static void setWidgetType(Context context, int widgetId, String type) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("type_" + widgetId, type).apply();
    }
}
