package workrunner;

import workfuture.SettableResult;
import workmodel.WorkSpecRecord;
import workresult.WorkResult;

/** Stands in for WorkManager's WorkerWrapper: runs one spec's worker and hands on its result when finished. */
public class WorkRunner {
    public final WorkSpecRecord spec;
    public WorkResult result;
    public final SettableResult outcome = new SettableResult();

    public WorkRunner(WorkSpecRecord spec) {
        this.spec = spec;
    }

    public void finish() {
        outcome.set(result);
    }
}
