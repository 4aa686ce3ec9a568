package app.room;

/** Stands in for Room's InvalidationTracker.ObserverWrapper: an observer and the table ids it watches. */
public class ObserverWrapper {
    public final Object observer;
    public final int[] tableIds;

    public ObserverWrapper(Object observer, int[] tableIds) {
        this.observer = observer;
        this.tableIds = tableIds;
    }
}
