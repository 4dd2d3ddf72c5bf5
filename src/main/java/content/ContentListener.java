package content;

/** Told that loading failed. */
public interface ContentListener {
    void onError(Throwable error);
}
