package themepicker;

/** Told the action picked from a search result's shortcut menu. */
public interface HeaderHolder {
    void onShortcutAction(int action);
}
