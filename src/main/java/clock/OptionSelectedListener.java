/*
 * Applies a picked clock face: the callback's value must be the ClockFragment; the face becomes
 * its selection, the list marks it, then ClockManager stores it as the clock style.
 */
package clock;

import faces.ClockFace;
import gridoptions.GridOptionAdapter;
import pellanor.TaggedCallback;

/** Takes the clock face the user picked and applies it. */
public final class OptionSelectedListener implements GridOptionAdapter.Listener<ClockFace> {
    private final TaggedCallback callback;

    public OptionSelectedListener(TaggedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOptionSelected(ClockFace option) {
        ClockFragment fragment = (ClockFragment) callback.value;
        fragment.selectedClock = option;
        ClockFragment.refreshSelection(fragment);
        fragment.clockManager.apply(option);
    }
}
