package http;

/** Told the events of an HTTP call. */
public interface CallListener {
}
