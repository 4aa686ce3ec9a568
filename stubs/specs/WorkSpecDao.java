package specs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stands in for WorkManager's WorkSpecDao: work specs by id. */
public class WorkSpecDao {
    private final Map specs = new ConcurrentHashMap();

    public WorkEntry findById(String id) {
        // specs is never filled, so this always gives null; the real DAO queries the database.
        return (WorkEntry) specs.get(id);
    }
}
