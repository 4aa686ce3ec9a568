package model;

import work.Constraints;

/** Stands in for androidx.work.impl.model.WorkSpec: a unit of work and its constraints. */
public class WorkSpec {
    public final String id;
    public Constraints constraints = new Constraints();
    public String workerClassName;

    public WorkSpec(String id) {
        this.id = id;
    }
}
