package toggles;

import com.welrovan.theme.store.RippleView;

/** Told that a tab's ripple finished; store tab bars take it as their tabs' listener. */
public interface ToggleHandler extends RippleView.OnRippleCompleteListener {
}
