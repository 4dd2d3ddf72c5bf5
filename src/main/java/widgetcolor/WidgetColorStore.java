package widgetcolor;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The colours a compose widget may take: each entry is its id, then its background and text
 * colours. A widget keeps the id it uses as "pref_widget_color<widgetId>" in "widget_cfg_pref_name".
 */
public class WidgetColorStore {
    public static final ArrayList<ArrayList<Object>> colors = new ArrayList<>(Arrays.asList(
            new ArrayList<>(Arrays.asList(0, 0xFFFFFFFF, 0xFF000000)),
            new ArrayList<>(Arrays.asList(1, 0xFF000000, 0xFFFFFFFF)),
            new ArrayList<>(Arrays.asList(2, 0xFF007AFF, 0xFFFFFFFF))));
}
