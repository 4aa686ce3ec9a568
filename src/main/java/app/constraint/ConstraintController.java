/*
 * Keeps the ids of the work specs that need one constraint, and reports a shared tracker's state
 * to one listener. replace filters the specs through the subclass's matchesConstraint. When no
 * spec matches, it untracks this controller; otherwise it registers the controller with the
 * tracker, and the first controller registered makes the tracker compute its initial state and
 * start tracking. notifyListener then passes the current state to the subclass's isConstrained,
 * and the answer decides which callback receives the ids.
 */
package app.constraint;

import work.Logger;

import tracking.ConstraintsCallback;
import tracking.ConstraintsListCallback;

import trackers.ConstraintTracker;

import model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController {
    /**
     * Last tracker state this controller saw, taken from the tracker when replace registers it.
     */
    public Object currentState;
    public ConstraintListener listener;
    public final ArrayList matchingIds = new ArrayList();
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker iTracker) {
        this.tracker = iTracker;
    }

    public abstract boolean isConstrained(Object obj);

    public abstract boolean matchesConstraint(WorkSpec workSpec);

    /**
     * The listener must be a ConstraintsCallback or the cast throws. Nothing happens when there
     * are no matching ids or no listener.
     */
    public final void notifyListener(ConstraintListener workConstraintsCallback, Object obj) {
        if (this.matchingIds.isEmpty() || workConstraintsCallback == null) {
            return;
        }
        // When the state is non-null and isConstrained returns false, only the ids the callback
        // matches are passed on, under the callback's lock. When the state is null or
        // isConstrained returns true, every matching id goes to onAllConstraintsMet.
        if (obj != null && !isConstrained(obj)) {
            ArrayList arrayList = this.matchingIds;
            ConstraintsCallback workConstraintsCallback2 = (ConstraintsCallback) workConstraintsCallback;
            synchronized (workConstraintsCallback2.lock) {
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (workConstraintsCallback2.matches(str)) {
                        Logger.get().debug();
                        arrayList2.add(str);
                    }
                }
                // With no list callback set, the filtered list is dropped. Example: for ids [a, b]
                // where only b matches, the callback gets onConstraintsChanged([b]).
                ConstraintsListCallback constraintsListCallback = workConstraintsCallback2.listCallback;
                if (constraintsListCallback == null) {
                    return;
                }
                constraintsListCallback.onConstraintsChanged(arrayList2);
                return;
            }
        } else {
            ((ConstraintsCallback) workConstraintsCallback).onAllConstraintsMet(this.matchingIds);
        }
    }

    /**
     * The iterable must hold WorkSpec objects. Empty input clears the ids and untracks this
     * controller, and the final notify then returns at once.
     */
    public final void replace(Iterable iterable) {
        this.matchingIds.clear();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matchesConstraint(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }
        if (this.matchingIds.isEmpty()) {
            this.tracker.untrack(this);
        } else {
            ConstraintTracker iTracker = this.tracker;
            synchronized (iTracker.lock) {
                // add returns false for a controller already registered, so registering again
                // neither restarts tracking nor notifies inside the lock.
                if (iTracker.controllers.add(this)) {
                    // The first controller starts the tracker with its initial state
                    if (iTracker.controllers.size() == 1) {
                        iTracker.state = iTracker.computeInitialState();
                        Logger logger = Logger.get();
                        String.format("%s: initial state = %s", iTracker.getClass().getSimpleName(), iTracker.state);
                        logger.debug();
                        iTracker.startTracking();
                    }
                    // The tracker state is read while its lock is still held, so a newly
                    // registered controller starts from the tracker's present state.
                    Object objStartTracking = this.tracker.state;
                    this.currentState = objStartTracking;
                    notifyListener(this.listener, objStartTracking);
                }
            }
        }
        // Runs on every path; after a new registration the listener is notified a second time with
        // the same state.
        notifyListener(this.listener, this.currentState);
    }
}
