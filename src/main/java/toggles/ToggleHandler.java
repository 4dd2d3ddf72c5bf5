package toggles;

import com.welrovan.theme.store.RippleView;

/** Told that a tab's ripple finished. */
public interface ToggleHandler {
    void onComplete(RippleView view);
}
