package coroutines;

import java.util.concurrent.CancellationException;

/** Stands in for kotlinx.coroutines' JobCancellationException. */
public class JobCancelledException extends CancellationException {
    /**
     * The job argument is ignored here, while kotlinx.coroutines keeps it on the exception.
     */
    public JobCancelledException(String message, Throwable cause, CancellableJob job) {
        super(message);
        initCause(cause);
    }
}
