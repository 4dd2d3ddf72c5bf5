package loader;

/**
 * Hands a finished load to the list it is for.
 */
public class LoadCallback {
    public final ListHost host;

    public LoadCallback(ListHost host) {
        this.host = host;
    }
}
