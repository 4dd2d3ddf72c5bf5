package listeners;

import java.util.ArrayList;

/** Told that an ad closed, that a sheet was dismissed, and the media that were picked. */
public interface ActionListener {
    void onAdClosed();

    void onDismissed();

    void onMediaSelectResult(ArrayList mediaList);
}
