package androidx.work;

import android.content.Context;

/** Stands in for androidx.work.WorkerFactory: makes a worker from its class name. */
public class WorkerFactory {
    /** Builds the named ListenableWorker through its (Context, WorkerParameters) constructor; null if that fails. */
    public ListenableWorker createWorkerWithDefaultFallback(Context context, String className, WorkerParameters parameters) {
        try {
            // Goes straight to reflection; WorkManager first asks createWorker.
            return (ListenableWorker) Class.forName(className).getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
