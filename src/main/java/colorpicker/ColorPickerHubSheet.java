package colorpicker;

import android.content.Context;

import java.util.Collection;

/**
 * Helpers of the widget colour picker.
 */
public class ColorPickerHubSheet {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** The kind that settings.ComposeWidgetTypes keeps for a compose widget; the first kind until one is set. */
    public static String typeFor(Context context, int widgetId) {
        String[] types = context.getResources().getStringArray(com.welrovan.os14.launcher.R.array.compose_widget_types);
        return context.getSharedPreferences(settings.ComposeWidgetTypes.PREFS, Context.MODE_PRIVATE)
                .getString("type_" + widgetId, types[0]);
    }
}
