package specs;

import model.WorkSpec;

/** Stands in for androidx.work.impl.model.WorkSpec under the name the constraint-tracking worker uses. */
public class WorkEntry extends WorkSpec {
    public WorkEntry(String id) {
        super(id);
    }
}
