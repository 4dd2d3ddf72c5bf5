package clock;

import faces.ClockFace;
import pellanor.TaggedCallback;

/** Takes the clock face the user picked. */
public final class OptionSelectedListener {
    private final TaggedCallback callback;

    public OptionSelectedListener(TaggedCallback callback) {
        this.callback = callback;
    }

    public void onOptionSelected(Object option) {
        ClockFragment fragment = (ClockFragment) callback.value;
        fragment.selectedClock = (ClockFace) option;
        ClockFragment.refreshSelection(fragment);
    }
}
