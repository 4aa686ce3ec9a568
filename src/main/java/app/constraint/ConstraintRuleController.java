/*
 * One controller class covers five constraints, chosen by kind: 0 charging, 1 battery not low, 2
 * and 3 two network type codes, and any other value storage not low. matchesConstraint selects
 * specs by the flag or network type code for that kind. isConstrained reads the tracker state as a
 * Boolean for the flag kinds and as a ConstraintsState for the network kinds.
 */
package app.constraint;

import work.Constraints;

import tracking.ConstraintsState;

import trackers.ConstraintTracker;

import model.WorkSpec;

import android.os.Build;

public final class ConstraintRuleController extends ConstraintController {
    public final int kind;

    public ConstraintRuleController(ConstraintTracker iTracker, int i) {
        super(iTracker);
        this.kind = i;
    }

    @Override // app.constraint.ConstraintController
    public final boolean isConstrained(Object obj) {
        boolean zIsConnected;
        // Kinds 0 and 1 and the default treat the state as a Boolean flag and are constrained when
        // it is false.
        switch(this.kind) {
            case 0:
                zIsConnected = !((Boolean) obj).booleanValue();
                break;
            case 1:
                zIsConnected = !((Boolean) obj).booleanValue();
                break;
            case 2:
                ConstraintsState constraintsState = (ConstraintsState) obj;
                // From API 26 the network must also be validated; below it, a connection alone
                // clears kind 2.
                if (Build.VERSION.SDK_INT >= 26) {
                    zIsConnected = !constraintsState.isConnected || !constraintsState.isValidated;
                } else {
                    zIsConnected = !constraintsState.isConnected;
                }
                break;
            case 3:
                ConstraintsState constraintsState2 = (ConstraintsState) obj;
                // Kind 3 is constrained when there is no connection or the network is metered, on
                // any API level.
                zIsConnected = !constraintsState2.isConnected || constraintsState2.isMetered;
                break;
            default:
                zIsConnected = !((Boolean) obj).booleanValue();
                break;
        }
        return zIsConnected;
    }

    @Override // app.constraint.ConstraintController
    public final boolean matchesConstraint(WorkSpec workSpec) {
        switch(this.kind) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == 2;
            case 3:
                Constraints constraints = workSpec.constraints;
                int networkType = constraints.requiredNetworkType;
                // Code 6 is selected by kind 3 only from API 30; below that, only code 3 is.
                return networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6);
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }
}
