package coroutines;

import coroutinecontext.CoroutineContext;

/**
 * Runs tasks somewhere.
 */
public abstract class CoroutineDispatcher implements CoroutineContext {

    /** Whether a task must be handed over rather than run in place; always, unless a dispatcher says so. */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
