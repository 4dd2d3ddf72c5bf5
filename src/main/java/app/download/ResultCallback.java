package app.download;

/** Told that a download was cancelled. */
public interface ResultCallback {
    void onCancelled();
}
