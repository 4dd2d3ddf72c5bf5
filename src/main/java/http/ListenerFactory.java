package http;

/** Gives the listener of each HTTP call. */
public interface ListenerFactory {
    CallListener create(HttpCall call);
}
