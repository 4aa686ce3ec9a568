package workfuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrent.ResultFuture;
import futures.CancelledState;
import listenable.ListenableResult;

/**
 * Stands in for androidx.work's SettableFuture: set once with a value, a failure or a cancellation,
 * then hands it to get() and to its listeners.
 */
public class SettableResult implements ResultFuture {
    /** The result; a CancelledState after cancel, a Failure after setException. */
    public volatile Object value;
    private boolean done;
    private final List listeners = new ArrayList();

    public boolean set(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable failure) {
        return complete(new Failure(failure));
    }

    /** Takes the outcome of another future once it is done. */
    public boolean setFuture(ListenableResult other) {
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            } catch (InterruptedException e) {
                setException(e);
            }
        }, Runnable::run);
        // This always returns true, even when this future is already done, whereas
        // AbstractFuture.setFuture returns false then; cancelling this future also does not cancel
        // the other one here.
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored here, whereas AbstractFuture records it so that
        // wasInterrupted can report it.
        return complete(new CancelledState());
    }

    @Override
    public synchronized boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    private Object outcome() throws ExecutionException {
        if (value instanceof CancelledState) {
            throw new CancellationException();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return value;
    }

    private boolean complete(Object outcome) {
        List pending;
        synchronized (this) {
            if (done) {
                return false;
            }
            value = outcome;
            done = true;
            notifyAll();
            pending = new ArrayList(listeners);
            listeners.clear();
        }
        for (Object entry : pending) {
            Object[] pair = (Object[]) entry;
            ((Executor) pair[1]).execute((Runnable) pair[0]);
        }
        return true;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
