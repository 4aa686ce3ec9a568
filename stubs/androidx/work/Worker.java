package androidx.work;

import android.content.Context;

import work.WorkResult;
import workfuture.SettableResult;

/** Stands in for androidx.work.Worker: synchronous work whose result goes into mFuture. */
public abstract class Worker extends ListenableWorker {
    public SettableResult mFuture;

    public Worker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    /**
     * Nothing here calls doWork from startWork, unlike WorkManager's Worker.
     */
    public abstract WorkResult doWork();
}
