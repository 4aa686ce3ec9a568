package workmodel;

import model.WorkSpec;

/** Stands in for androidx.work.impl.model.WorkSpec under the name the delayed-work tracker uses. */
public class WorkSpecRecord extends WorkSpec {
    public WorkSpecRecord(String id) {
        super(id);
    }
}
