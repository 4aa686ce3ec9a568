package specs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stands in for WorkManager's WorkSpecDao: work specs by id. */
public class WorkSpecDao {
    private final Map specs = new ConcurrentHashMap();

    public void insert(WorkEntry entry) {
        specs.put(entry.id, entry);
    }

    public WorkEntry findById(String id) {
        return (WorkEntry) specs.get(id);
    }
}
