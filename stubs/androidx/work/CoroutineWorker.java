package androidx.work;

import android.content.Context;

import coroutines.CancellableJob;
import workfuture.SettableResult;

/** Stands in for androidx.work.CoroutineWorker: its job is cancelled when its future is. */
public abstract class CoroutineWorker extends ListenableWorker {
    public final CancellableJob job = new CancellableJob();
    /**
     * Cancelling this future does not cancel the job here, unlike WorkManager.
     */
    public final SettableResult future = new SettableResult();

    public CoroutineWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }
}
