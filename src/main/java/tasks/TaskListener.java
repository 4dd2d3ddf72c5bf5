package tasks;

/** Told how a task went. */
public interface TaskListener {
}
