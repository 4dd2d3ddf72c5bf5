package colorpicker;

import java.util.Collection;

/**
 * Helpers of the widget colour picker.
 */
public class ColorPickerHubSheet {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
