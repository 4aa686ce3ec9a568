package tasks;

/** Stands in for Play-services' TaskExecutors. */
public final class TaskExecutors {
    public static final TaskExecutor defaultExecutor = new TaskExecutor();

    private TaskExecutors() {
    }
}
