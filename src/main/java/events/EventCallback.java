package events;

/** Told a fetched text. */
public interface EventCallback {
    void back(String text);
}
