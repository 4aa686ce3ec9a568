/*
 * Keeps one spec store built up front, where Room's generated database builds its DAO lazily.
 */
package androidx.work.impl;

import app.sqlite.WritableDatabase;
import roomdb.BaseDatabase;
import specs.WorkSpecDao;

/** Stands in for WorkManager's generated Room database. */
public class WorkDatabase_Impl extends BaseDatabase {
    private final WorkSpecDao specStore = new WorkSpecDao();

    public WorkDatabase_Impl(WritableDatabase writableDatabase) {
        super(writableDatabase);
    }

    public WorkSpecDao specStore() {
        return specStore;
    }
}
