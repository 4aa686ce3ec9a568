package workexec;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Stands in for WorkManager's SerialExecutor: runs queued tasks one after another on an executor. */
public class TaskQueue {
    public final ArrayDeque tasks = new ArrayDeque();
    public final Executor executor;
    public Runnable active;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void runNext() {
        active = (Runnable) tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
