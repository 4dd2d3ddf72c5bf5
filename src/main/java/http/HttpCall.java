package http;

/** One HTTP call. */
public interface HttpCall {
}
