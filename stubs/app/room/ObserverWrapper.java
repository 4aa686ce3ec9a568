package app.room;

import java.util.HashSet;
import java.util.Set;

/** Stands in for Room's InvalidationTracker.ObserverWrapper: an observer and the table ids it watches. */
public class ObserverWrapper {
    /** Room's InvalidationTracker.Observer. */
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }

    public Observer observer;
    public int[] tableIds;
    public String[] tableNames;

    /** Tells the observer the names of its tables whose ids are among the invalidated ones; nothing when none is. */
    public void notifyByTableInvalidStatus(Set invalidatedTableIds) {
        Set<String> tables = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) {
                tables.add(tableNames[i]);
            }
        }
        if (!tables.isEmpty()) {
            observer.onInvalidated(tables);
        }
    }
}
