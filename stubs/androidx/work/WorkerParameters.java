package androidx.work;

import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.Executor;

/** Stands in for androidx.work.WorkerParameters: what a worker is made with. */
public class WorkerParameters {
    public final UUID id;
    /**
     * A Bundle here, not WorkManager's Data.
     */
    public final Bundle inputData;
    public final Executor backgroundExecutor;
    public final Executor taskExecutor;
    public final WorkerFactory workerFactory;

    public WorkerParameters(UUID id, Bundle inputData, Executor backgroundExecutor, Executor taskExecutor, WorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
        this.taskExecutor = taskExecutor;
        this.workerFactory = workerFactory;
    }
}
