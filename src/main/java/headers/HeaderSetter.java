package headers;

/** Told that an apply succeeded. */
public interface HeaderSetter {
    void onSuccess();
}
