package status;

/** How an operation ended. */
public enum Status {
    SUCCESS,
    ERROR
}
