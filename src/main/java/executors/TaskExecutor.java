package executors;

/**
 * Where a scheduler's work runs.
 */
public interface TaskExecutor {
}
