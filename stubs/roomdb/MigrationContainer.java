package roomdb;

import java.util.Set;

import migrationmap.MigrationMap;

/** Stands in for Room's DatabaseConfiguration: the registered migrations and the versions that must not be dropped. */
public class MigrationContainer {
    public final Object migrationMap;
    public final boolean requireMigration;
    public final Set migrationNotRequiredFrom;

    public MigrationContainer(MigrationMap migrationMap, boolean requireMigration, Set migrationNotRequiredFrom) {
        this.migrationMap = migrationMap;
        this.requireMigration = requireMigration;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
    }

    /** A downgrade, or an upgrade from a version not excused, needs a migration when migrations are required. */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        if (fromVersion > toVersion) {
            // Downgrades ignore the excused versions here; Room excuses them too, and needs no
            // migration when destructive downgrade is allowed.
            return requireMigration;
        }
        return requireMigration && (migrationNotRequiredFrom == null || !migrationNotRequiredFrom.contains(fromVersion));
    }
}
