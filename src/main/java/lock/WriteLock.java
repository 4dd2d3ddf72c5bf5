package lock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A disk-cache key's write lock and how many threads want it. */
public class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
