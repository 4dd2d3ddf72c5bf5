package headers;

/** Told that an apply succeeded. */
public interface ApplySuccessListener {
    void onSuccess();
}
