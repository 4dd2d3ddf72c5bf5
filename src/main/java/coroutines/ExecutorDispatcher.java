/*
 * Dispatches each block by handing it to the wrapped executor, whose threads and queueing decide
 * when and where the block runs.
 */
package coroutines;

import java.util.concurrent.Executor;

import coroutinecontext.CoroutineContext;

/**
 * Runs tasks on an executor's threads.
 */
public class ExecutorDispatcher extends CoroutineDispatcher {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
