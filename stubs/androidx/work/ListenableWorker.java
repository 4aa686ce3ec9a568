package androidx.work;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.Executor;

import concurrent.ResultFuture;

/** Stands in for androidx.work.ListenableWorker: a unit of background work and its parameters. */
public abstract class ListenableWorker {
    public final Context appContext;
    public final WorkerParameters parameters;

    public ListenableWorker(Context appContext, WorkerParameters parameters) {
        this.appContext = appContext;
        this.parameters = parameters;
    }

    public abstract ResultFuture startWork();

    public final Context getApplicationContext() {
        return appContext;
    }

    /**
     * A Bundle here; WorkManager's getInputData returns its own Data type.
     */
    public final Bundle getInputData() {
        return parameters.inputData;
    }

    public final UUID getId() {
        return parameters.id;
    }

    public Executor getBackgroundExecutor() {
        return parameters.backgroundExecutor;
    }

    public Executor getTaskExecutor() {
        return parameters.taskExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return parameters.workerFactory;
    }
}
