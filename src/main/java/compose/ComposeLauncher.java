package compose;

import java.util.Map;
import java.util.WeakHashMap;

/** The image pick each launcher waits for. */
public final class ComposeLauncher {
    public static final Map pendingPickers = new WeakHashMap();
}
