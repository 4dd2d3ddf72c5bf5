package headers;

/** A lock whose holders' writes a sync makes visible. */
public final class SyncLock {
}
