package listeners;

import com.tortadex.LiveEffectItem;
import com.welrovan.theme.store.RippleView;

import java.util.ArrayList;

/**
 * Told that an ad closed, that a sheet was dismissed, the media that were picked, the live effect
 * that was picked, and that a store tab's ripple finished.
 */
public interface ActionListener extends RippleView.OnRippleCompleteListener {
    void onAdClosed();

    void onDismissed();

    void onMediaSelectResult(ArrayList mediaList);

    void onItemSelected(LiveEffectItem item);
}
