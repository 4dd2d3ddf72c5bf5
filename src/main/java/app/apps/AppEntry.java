package app.apps;

/** An app in a list to choose from, and whether it is chosen. */
public class AppEntry {
    public final String label;
    public boolean selected;

    public AppEntry(String label) {
        this.label = label;
    }
}
