/*
 * Stand-in for the ads SDK's logger of failed remote calls.
 */
package adutil;

public class Log {
    public static void d() {
        android.util.Log.d("Ads", "Could not call remote method.");
    }
}
