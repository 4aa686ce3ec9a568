package trackers;

import android.os.Handler;
import android.os.Looper;

import app.ads.internal.MultiTask;
import app.constraint.ConstraintController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stands in for WorkManager's ConstraintTracker: keeps its controllers and hands each new state to them. */
public abstract class ConstraintTracker {
    public final Object lock = new Object();
    public final Set controllers = new LinkedHashSet();
    public Object state;

    public abstract Object computeInitialState();

    public abstract void startTracking();

    /** A changed state goes to every controller on the main thread (MultiTask kind 21). */
    public void setState(Object newState) {
        synchronized (lock) {
            if (state != null && state.equals(newState)) {
                return;
            }
            state = newState;
            new Handler(Looper.getMainLooper()).post(new MultiTask(new ArrayList(controllers), 21, this));
        }
    }

    public void untrack(ConstraintController controller) {
        synchronized (lock) {
            controllers.remove(controller);
        }
    }

}
