/*
 * Stand-in for the ads SDK's logger of failed remote calls.
 */
package app.ads.util;

public class Log {
    public static void remoteCallFailed() {
        android.util.Log.w("Ads", "Could not call remote method.");
    }
}
