package roomdb;

import java.util.ArrayList;
import java.util.List;

import app.sqlite.WritableDatabase;

/** Stands in for Room's RoomDatabase: an open database and the callbacks registered on it. */
public class BaseDatabase {
    public final WritableDatabase writableDatabase;
    public List callbacks = new ArrayList();

    public BaseDatabase(WritableDatabase writableDatabase) {
        this.writableDatabase = writableDatabase;
    }

    public WritableDatabase getWritableDatabase() {
        return writableDatabase;
    }
}
