package host;

/** Stands in for the host of androidx.activity's back handling. */
public interface HostCallback {
    void onBackPressed();
}
