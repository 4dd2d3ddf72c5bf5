package network;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/**
 * A customization picker that the network watch keeps up to date.
 */
public class PickerItem {
    public final CustomizationPickerActivity activity;

    public PickerItem(CustomizationPickerActivity activity) {
        this.activity = activity;
    }
}
