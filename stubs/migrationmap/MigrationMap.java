package migrationmap;

import java.util.HashMap;

/** Stands in for Room's MigrationContainer map: steps by start version, then by end version. */
public class MigrationMap {
    public final HashMap migrations = new HashMap();
}
