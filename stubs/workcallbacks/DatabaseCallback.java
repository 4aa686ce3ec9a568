package workcallbacks;

/** Stands in for Room's RoomDatabase.Callback. */
public class DatabaseCallback {
}
