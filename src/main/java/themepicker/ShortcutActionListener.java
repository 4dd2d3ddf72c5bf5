package themepicker;

/** Told the action picked from a search result's shortcut menu. */
public interface ShortcutActionListener {
    void onShortcutAction(int action);
}
