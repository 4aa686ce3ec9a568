package tracking;

import java.util.List;

/** Stands in for WorkManager's WorkConstraintsCallback. */
public interface ConstraintsListCallback {
    /** Receives the ids whose constraints are all met. */
    void onConstraintsChanged(List workSpecIds);

    /** Receives the ids whose constraints are not met. */
    void onConstraintsNotMet(List workSpecIds);
}
