package listeners;

/** A listener kept in a set. */
public interface Subscriber {
}
