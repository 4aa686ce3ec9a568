package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Stands in for androidx.sqlite's SupportSQLiteDatabase over the framework SQLiteDatabase. */
public class WritableDatabase {
    public final SQLiteDatabase delegate;

    public WritableDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }

    public Cursor query(String sql) {
        return delegate.rawQuery(sql, null);
    }

    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }
}
