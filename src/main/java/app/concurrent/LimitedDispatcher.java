package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executors;

import coroutinecontext.CoroutineContext;
import coroutines.CoroutineDispatcher;
import coroutines.ExecutorDispatcher;

/**
 * Runs tasks on the delegate in the order given, at most parallelism of them at once; each worker
 * takes the queued tasks one after another.
 */
public class LimitedDispatcher extends CoroutineDispatcher {
    /** The program's background work: two tasks at a time. */
    public static final LimitedDispatcher BACKGROUND = new LimitedDispatcher(new ExecutorDispatcher(Executors.newCachedThreadPool()), 2);
    public final CoroutineDispatcher delegate;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int workers;

    public LimitedDispatcher(CoroutineDispatcher delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.addLast(block);
            if (workers >= parallelism) {
                return;
            }
            workers++;
        }
        Runnable task = nextTask();
        if (task != null) {
            delegate.dispatch(this, new TaskRunnable(0, this, task));
        }
    }

    /** The next queued task; when there is none, the asking worker ends. */
    public Runnable nextTask() {
        synchronized (queue) {
            Runnable task = queue.pollFirst();
            if (task == null) {
                workers--;
            }
            return task;
        }
    }
}
