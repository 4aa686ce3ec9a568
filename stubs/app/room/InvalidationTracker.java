package app.room;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import roomdb.BaseDatabase;

/** Stands in for Room's InvalidationTracker: the database it watches and the lock held while it closes. */
public class InvalidationTracker {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final BaseDatabase database;
    public boolean useTransaction;

    public InvalidationTracker(BaseDatabase database) {
        this.database = database;
    }

    /** RoomDatabase.query: runs the query's SQL text (a SimpleSQLiteQuery's toString). */
    public Cursor query(Object sqlQuery) {
        return database.getWritableDatabase().query(String.valueOf(sqlQuery));
    }
}
