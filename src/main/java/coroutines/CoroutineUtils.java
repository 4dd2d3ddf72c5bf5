/*
 * Static helpers: an object's identity hash in hex, and passing a task's failure to the running
 * thread's uncaught-exception handler.
 */
package coroutines;

import coroutinecontext.CoroutineContext;

public final class CoroutineUtils {

    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /** A task's uncaught failure goes to its thread's handler. */
    public static void handleException(CoroutineContext context, Throwable th) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, th);
    }
}
