package themepicker;

/**
 * The drawables that a theme preview shows as its icons.
 */
public final class PreviewIcons {
    public static final String[] NAMES = {
            "ic_wifi_signal_3", "ic_signal_cellular_3_4_bar", "ic_battery_80_24dp", "ic_qs_bluetooth",
            "ic_qs_dnd", "ic_qs_flashlight", "ic_qs_auto_rotate", "ic_qs_airplane"
    };
}
