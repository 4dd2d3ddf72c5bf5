package callbacks;

/** Told a string result. */
public interface ResultCallback {
    default void back(String result) {
    }
}
