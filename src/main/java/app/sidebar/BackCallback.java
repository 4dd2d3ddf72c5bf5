package app.sidebar;

/** Told that a page of the sidebar is done, with its result. */
public interface BackCallback {
    void back(String result);
}
