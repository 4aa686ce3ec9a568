package migrationmap;

import java.util.HashMap;
import java.util.TreeMap;

import migration.MigrationStep;

/** Stands in for Room's MigrationContainer map: steps by start version, then by end version. */
public class MigrationMap {
    public final HashMap migrations = new HashMap();

    public void add(MigrationStep step) {
        TreeMap targets = (TreeMap) migrations.get(step.startVersion);
        if (targets == null) {
            targets = new TreeMap();
            migrations.put(step.startVersion, targets);
        }
        targets.put(step.endVersion, step);
    }
}
