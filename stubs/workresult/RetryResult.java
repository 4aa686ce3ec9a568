package workresult;

/** Stands in for androidx.work.ListenableWorker.Result.Retry. */
public class RetryResult extends WorkResult {
}
