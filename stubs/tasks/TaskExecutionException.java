package tasks;

/** Stands in for Play-services' RuntimeExecutionException: a task failure rethrown unchecked. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
