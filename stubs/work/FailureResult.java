package work;

/** Stands in for androidx.work.ListenableWorker.Result.Failure. */
public class FailureResult extends WorkResult {
}
