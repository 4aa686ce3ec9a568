/*
 * Tracks the specs whose required network type code is 4 and checks them against a
 * ConstraintsState from the tracker.
 */
package app.constraint;

import work.Logger;

import tracking.ConstraintsState;

import trackers.ConstraintTracker;

import model.WorkSpec;

import android.os.Build;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.setTag("NetworkNotRoamingCtrlr");
    }

    @Override // app.constraint.ConstraintController
    public final boolean isConstrained(Object obj) {
        ConstraintsState constraintsState = (ConstraintsState) obj;
        // Below API 24 roaming is not checked, so any connected network clears the constraint.
        // From 24 the network must be connected and not roaming.
        if (Build.VERSION.SDK_INT < 24) {
            Logger logger = Logger.get();
            logger.debug();
            return !constraintsState.isConnected;
        }
        return !constraintsState.isConnected || !constraintsState.isNotRoaming;
    }

    @Override // app.constraint.ConstraintController
    public final boolean matchesConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    public NetworkNotRoamingController(ConstraintTracker iTracker) {
        super(iTracker);
    }
}
