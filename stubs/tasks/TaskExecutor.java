package tasks;

import java.util.concurrent.Executor;

/** Stands in for the direct executor of Play-services' TaskExecutors: runs each command at once. */
public class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
