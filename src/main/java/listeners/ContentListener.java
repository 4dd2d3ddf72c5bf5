package listeners;

/** Told that content is ready, and that its state changed. */
public interface ContentListener {
    void markReady();

    void onStateChanged();
}
