package billing;

/** A purchase payload whose result is told to its activity by broadcast. */
public abstract class BroadcastTask implements Runnable {
}
