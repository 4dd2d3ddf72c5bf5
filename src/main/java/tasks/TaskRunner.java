package tasks;

/** Runs tasks. */
public interface TaskRunner {
}
