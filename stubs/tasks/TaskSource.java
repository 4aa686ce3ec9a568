package tasks;

/** Stands in for Play-services' TaskCompletionSource: the producer side of a task. */
public class TaskSource {
    public final Task task = new Task();
}
