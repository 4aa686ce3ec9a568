package work;

/** Stands in for androidx.work.ListenableWorker.Result: the outcome of a worker. */
public class WorkResult {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
