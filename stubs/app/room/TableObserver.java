package app.room;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import app.collection.ObserverMap;

/** Stands in for the refresh side of Room's InvalidationTracker: the pending flag, the reset statement and the observers. */
public class TableObserver {
    public final InvalidationTracker tracker;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObserverMap observerMap = new ObserverMap();
    public SQLiteStatement resetStatement;

    public TableObserver(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    /** Ready once the reset statement is compiled and the database is open. */
    public boolean isReady() {
        return resetStatement != null && tracker.database.getWritableDatabase().delegate.isOpen();
    }
}
