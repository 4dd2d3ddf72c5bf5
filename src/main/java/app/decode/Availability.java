package app.decode;

/** Whether an option can be used here. */
public interface Availability {
    boolean isAvailable();
}
