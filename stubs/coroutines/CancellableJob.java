package coroutines;

import java.util.concurrent.CancellationException;

/** Stands in for kotlinx.coroutines' Job of a coroutine worker: cancelled once, with its cause kept. */
public class CancellableJob {
    public volatile CancellationException cause;

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public synchronized boolean cancelWith(CancellationException exception) {
        if (cause != null) {
            return false;
        }
        cause = exception;
        return true;
    }
}
