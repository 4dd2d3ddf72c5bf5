package app.util;

/** Gives a value when it is asked for, such as a system service. */
public interface ValueSupplier {
    Object get();
}
