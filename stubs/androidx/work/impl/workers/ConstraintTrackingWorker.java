package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.List;

import tracking.ConstraintsListCallback;
import workfuture.SettableResult;

/**
 * Stands in for WorkManager's ConstraintTrackingWorker, which runs the worker named in its input
 * once that worker's constraints hold. The code reads its lock, flag and future under both their
 * names: k is mLock, l is mAreConstraintsUnmet and m is mFuture.
 */
public abstract class ConstraintTrackingWorker extends ListenableWorker implements ConstraintsListCallback {
    public static int TAG;
    public final Object mLock = new Object();
    public final Object k = mLock;
    public volatile boolean mAreConstraintsUnmet;
    public volatile boolean l;
    public final SettableResult mFuture = new SettableResult();
    public final SettableResult m = mFuture;
    public final WorkerParameters mWorkerParameters;
    public ListenableWorker mDelegate;

    /**
     * startWork stays abstract, so nothing here starts the delegate worker, unlike WorkManager.
     */
    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.mWorkerParameters = parameters;
    }

    @Override
    public void onConstraintsChanged(List workSpecIds) {
    }

    @Override
    public void onConstraintsNotMet(List workSpecIds) {
        synchronized (mLock) {
            mAreConstraintsUnmet = true;
            l = true;
        }
    }
}
