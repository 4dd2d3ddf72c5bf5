package receivers;

import java.util.List;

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
        fragment.wallpapers.addAll(wallpapers);
        fragment.loaded = true;
        if (fragment.progressBar != null) {
            fragment.progressBar.hide();
        }
    }
}
