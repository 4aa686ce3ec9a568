package tracking;

import app.constraint.ConstraintController;
import app.constraint.ConstraintListener;

import java.util.List;

/**
 * Stands in for WorkManager's WorkConstraintsTracker: listens to its controllers and tells the
 * list callback which work ids may run.
 */
public class ConstraintsCallback implements ConstraintListener {
    public final Object lock = new Object();
    public final ConstraintsListCallback listCallback;
    public final ConstraintController[] controllers;

    public ConstraintsCallback(ConstraintsListCallback listCallback, ConstraintController... controllers) {
        this.listCallback = listCallback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            controller.listener = this;
        }
    }

    /** areAllConstraintsMet: no controller tracking the id holds a constraining state. */
    public boolean matches(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object state = controller.currentState;
                if (state != null && controller.isConstrained(state) && controller.matchingIds.contains(workSpecId)) {
                    return false;
                }
            }
            return true;
        }
    }

    /** Called by a controller with the ids whose constraint is not met (WorkManager's onConstraintNotMet). */
    public void onAllConstraintsMet(List workSpecIds) {
        synchronized (lock) {
            if (listCallback != null) {
                listCallback.onConstraintsNotMet(workSpecIds);
            }
        }
    }
}
