package app.sync;

/** A party to a lock: the lock's holder names its owner, and an entry is marked when it is done. */
public class LockEntry {
    public LockEntry owner;
    public boolean finished;
}
