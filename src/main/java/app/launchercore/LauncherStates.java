package app.launchercore;

import java.util.Map;
import java.util.WeakHashMap;

/** The state kept for each open launcher. */
public final class LauncherStates {
    public static final Map<Object, LauncherState> stateMap = new WeakHashMap<>();
}
