package app.clientapi;

/** Stands in for Play-services' client connection: disconnects with a reason. */
public class ConnectionLogger {
    public void log(String reason) {
        android.util.Log.d("GoogleApiManager", reason);
    }
}
