package headers;

import java.util.List;

/** Told that options loaded, that a refresh is due, of an entered value and of a change. */
public interface HeaderHolder {
    void onOptionsLoaded(List options);

    void postRefresh();

    boolean onValueEntered(String text);

    void onChanged();
}
