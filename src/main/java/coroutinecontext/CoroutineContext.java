package coroutinecontext;

/**
 * The context a coroutine's work runs in.
 */
public interface CoroutineContext {
}
