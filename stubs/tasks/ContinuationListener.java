package tasks;

/** Stands in for Play-services' continueWith listener: runs a continuation and completes the dependent task. */
public class ContinuationListener extends CompletionListener implements OnFailureListener {
    public final Task task;
    public final Continuation continuation;

    public ContinuationListener(Task task, Continuation continuation) {
        // Source and dependent task are the same here, and nothing runs the continuation, unlike
        // Play services.
        super(task);
        this.task = task;
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Exception exception) {
        task.setException(exception);
    }
}
