package app.result;

/** Told that a change was applied. */
public interface SuccessCallback {
    void onSuccess();
}
