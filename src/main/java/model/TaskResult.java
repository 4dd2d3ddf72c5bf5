package model;

/** What a scheduled task reports when it ends. */
public class TaskResult {
}
