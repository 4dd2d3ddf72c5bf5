package app.apps;

/** An app in a list to choose from (its label and flattened component), and whether it is chosen. */
public class AppEntry {
    public final String label;
    public final String componentName;
    public boolean selected;

    public AppEntry(String label, String componentName) {
        this.label = label;
        this.componentName = componentName;
    }
}
