package workscheduler;

import model.WorkSpec;

/** Stands in for WorkManager's Scheduler. */
public interface Scheduler {
    void schedule(WorkSpec spec);
}
