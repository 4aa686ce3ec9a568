package trackers;

import app.constraint.ConstraintController;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stands in for WorkManager's ConstraintTracker: keeps its controllers and hands each new state to them. */
public abstract class ConstraintTracker {
    public final Object lock = new Object();
    public final Set controllers = new LinkedHashSet();
    public Object state;

    public abstract Object computeInitialState();

    public abstract void startTracking();

    public void untrack(ConstraintController controller) {
        synchronized (lock) {
            controllers.remove(controller);
        }
    }

}
