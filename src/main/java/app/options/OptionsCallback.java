package app.options;

/** Told that the options could not be loaded. */
public interface OptionsCallback {
    void onError(Throwable error);
}
