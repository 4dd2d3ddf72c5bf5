package coroutines;

/**
 * Marks what is not completed yet.
 */
public interface CompletionMarker {
}
