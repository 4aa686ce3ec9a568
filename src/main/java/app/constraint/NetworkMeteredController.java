/*
 * Tracks the specs whose required network type code is 5 and checks them against a
 * ConstraintsState from the tracker.
 */
package app.constraint;

import work.Logger;

import tracking.ConstraintsState;

import trackers.ConstraintTracker;

import model.WorkSpec;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.setTag("NetworkMeteredCtrlr");
    }

    @Override // app.constraint.ConstraintController
    public final boolean isConstrained(Object obj) {
        ConstraintsState constraintsState = (ConstraintsState) obj;
        // Below API 26 only connectivity is checked. From 26 the spec is constrained unless the
        // network is both connected and metered.
        if (Build.VERSION.SDK_INT < 26) {
            Logger logger = Logger.get();
            logger.debug();
            return !constraintsState.isConnected;
        }
        return !constraintsState.isConnected || !constraintsState.isMetered;
    }

    @Override // app.constraint.ConstraintController
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    public NetworkMeteredController(ConstraintTracker iTracker) {
        super(iTracker);
    }
}
