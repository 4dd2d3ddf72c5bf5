package listeners;

/** Told that loading went idle or was cleared. */
public interface LoadListener {
    void onIdle();

    void onCleared();
}
