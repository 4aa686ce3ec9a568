package constraints;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

import app.constraint.ConstraintController;
import tracking.ConstraintsCallback;
import tracking.ConstraintsListCallback;

/**
 * Stands in for WorkManager's WorkConstraintsTracker as ConstraintTrackingWorker makes it: tracks
 * the given specs with its controllers (none here, as no device trackers stand in).
 */
public class ConstraintChecker extends ConstraintsCallback {
    public ConstraintChecker(Context context, Executor taskExecutor, ConstraintsListCallback callback) {
        super(callback);
    }

    public void track(List workSpecs) {
        for (ConstraintController controller : controllers) {
            controller.replace(workSpecs);
        }
    }

    public boolean isMet(String workSpecId) {
        return matches(workSpecId);
    }
}
