package taskqueue;

import java.util.ArrayDeque;

import tasks.OnCompleteListener;
import tasks.Task;

/** Stands in for Play-services' task listener queue: listeners wait here until their task completes. */
public class ListenerQueue {
    private final ArrayDeque queue = new ArrayDeque();

    public synchronized void add(Object listener) {
        queue.add(listener);
    }

    /** Hands the completed task to every queued listener, once each. */
    public void flush(Task task) {
        while (true) {
            Object next;
            synchronized (this) {
                next = queue.poll();
            }
            if (next == null) {
                return;
            }
            // Listeners of other types are taken off and never run, and these run on this thread
            // rather than on their executors.
            if (next instanceof OnCompleteListener) {
                ((OnCompleteListener) next).onComplete(task);
            }
        }
    }
}
