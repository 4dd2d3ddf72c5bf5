/*
 * Forwards fetched wallpapers to the picker fragment through a DelegatingCallback built with the
 * given kind.
 */
package receivers;

import java.util.ArrayList;
import java.util.List;

import app.theme.ui.DelegatingCallback;
import individual.IndividualPickerFragment;

/** Takes fetched wallpapers into the picker page's list. */
public final class TaggedReceiver {
    public final IndividualPickerFragment fragment;
    public final int kind;

    public TaggedReceiver(IndividualPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onWallpapersReceived(List wallpapers) {
        // Passes a fresh ArrayList copy, so the caller's list can change afterwards without
        // affecting the picker.
        new DelegatingCallback(fragment, kind).addWallpapers(new ArrayList<>(wallpapers));
    }
}
