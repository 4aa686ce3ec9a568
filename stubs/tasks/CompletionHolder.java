package tasks;

import java.util.concurrent.Executor;

/** Stands in for Play-services' success/canceled listener holder; mode 1 is success, 0 canceled. */
public class CompletionHolder {
    public final Object lock = new Object();
    public final Executor executor;
    public final int mode;
    public ContinuationListener listener;

    public CompletionHolder(Executor executor, ContinuationListener listener, int mode) {
        this.executor = executor;
        this.listener = listener;
        this.mode = mode;
    }
}
