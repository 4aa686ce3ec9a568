package tasks;

import taskqueue.ListenerQueue;

/** Stands in for Play-services' Task implementation: holds a result, a failure or a cancellation, once. */
public class Task {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            finish();
            result = value;
        }
        flushIfComplete();
    }

    public void setException(Exception failure) {
        synchronized (lock) {
            finish();
            exception = failure;
        }
        flushIfComplete();
    }

    public void setCanceled() {
        synchronized (lock) {
            finish();
            canceled = true;
        }
        flushIfComplete();
    }

    /** Ends the task without a result, as cancellation of the task it waits on does. */
    public void complete() {
        setCanceled();
    }

    /** Hands the outcome to the queued listeners once the task is complete. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
