/*
 * Stand-in for the ads SDK's logger of failed remote calls.
 */
package adlogging;

public class Log {
    public static void reportError() {
        android.util.Log.w("Ads", "Could not call remote method.");
    }
}
