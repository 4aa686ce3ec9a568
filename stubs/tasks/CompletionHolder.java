package tasks;

import java.util.concurrent.Executor;

/** Stands in for Play-services' success/canceled listener holder; mode 1 is success, 0 canceled. */
public class CompletionHolder {
    public final Object lock = new Object();
    public ContinuationListener listener;

    public CompletionHolder(Executor executor, ContinuationListener listener, int mode) {
        // The executor and mode are dropped; Play services runs the listener on that executor.
        this.listener = listener;
    }
}
