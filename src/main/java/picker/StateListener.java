package picker;

/** Told whether an option is on. */
public interface StateListener {
    void onStateChanged(boolean enabled);
}
