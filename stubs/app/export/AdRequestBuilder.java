/*
 * Stand-in for the ads SDK's ad-request builder (AdRequest.Builder, built with tag 14) and, with
 * tag 9, for the consent SDK's form-load failure listener that reports to the consent callback.
 */
package app.export;

import consent.ConsentCallback;

public class AdRequestBuilder {
    public final Object value;

    public AdRequestBuilder(int kind) {
        this(null, kind);
    }

    public AdRequestBuilder(Object value, int kind) {
        this.value = value;
    }

    public void onFailure(Object error) {
        ((ConsentCallback) value).onComplete(error);
    }

    /** As the Room delegate of WorkManager's database: the database it opens. */
    public Object database;

    /**
     * Key columns only; WorkManager's real tables have many more columns and indices.
     */
    private static final String[] WORK_TABLES = {
            "`Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`))",
            "`WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "`WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))",
            "`SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))",
            "`WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`))",
            "`WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`))",
            "`Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))"};

    /** Creates WorkManager's tables (their key columns) where missing. */
    public static void createAllTables(sqlitedb.WritableDatabase db) {
        for (String table : WORK_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    /** Valid when every WorkManager table exists after a migration. */
    public static validation.ValidationResult validateMigration(sqlitedb.WritableDatabase db) {
        // Checks only that each table exists; Room's generated validation compares every column,
        // key and index.
        for (String table : WORK_TABLES) {
            String name = table.substring(1, table.indexOf('`', 1));
            try (android.database.Cursor cursor = db.delegate.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{name})) {
                if (!cursor.moveToFirst()) {
                    return new validation.ValidationResult(false, name + " is missing");
                }
            }
        }
        return new validation.ValidationResult(true, null);
    }
}
