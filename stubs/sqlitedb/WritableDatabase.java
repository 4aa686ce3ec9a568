package sqlitedb;

import android.database.sqlite.SQLiteDatabase;

/** Stands in for androidx.sqlite's SupportSQLiteDatabase under the name Room's open helper uses. */
public class WritableDatabase extends app.sqlite.WritableDatabase {
    public WritableDatabase(SQLiteDatabase delegate) {
        super(delegate);
    }
}
