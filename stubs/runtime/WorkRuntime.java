package runtime;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

import app.sqlite.WritableDatabase;

/** Stands in for WorkManagerImpl: the process-wide work runtime and its database. */
public class WorkRuntime {
    private static WorkRuntime instance;
    public final WorkDatabase_Impl database;

    public WorkRuntime(WorkDatabase_Impl database) {
        this.database = database;
    }

    public static synchronized WorkRuntime getInstance(Context context) {
        // Builds itself on first use, whereas WorkManagerImpl throws unless WorkManager was
        // initialised or the Application provides its configuration.
        if (instance == null) {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("androidx.work.workdb"), null);
            instance = new WorkRuntime(new WorkDatabase_Impl(new WritableDatabase(db)));
        }
        return instance;
    }
}
