package migration;

import sqlitedb.WritableDatabase;

/** Stands in for Room's Migration: moves a database from one version to another. */
public abstract class MigrationStep {
    /**
     * Start and end versions are not held here, unlike Room's Migration.
     */
    public abstract void migrate(WritableDatabase db);
}
