package headers;

/** Told that options loaded or failed to, that a refresh is due, of an entered value and of a change. */
public interface HeaderHolder extends callbacks.OptionsListener {
    void postRefresh();

    boolean onValueEntered(String text);

    void onChanged();
}
