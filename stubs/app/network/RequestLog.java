package app.network;

import android.os.SystemClock;

import com.android.volley.VolleyLog;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Volley's VolleyLog.MarkerLog: a request's timed markers, logged when it finishes. */
public class RequestLog {
    public static boolean enabled = VolleyLog.DEBUG;
    private final long start = SystemClock.elapsedRealtime();
    private final List<String> markers = new ArrayList<>();

    /**
     * Volley's MarkerLog throws once finished; this one keeps adding.
     */
    public synchronized void add(String name, long threadId) {
        markers.add("+" + (SystemClock.elapsedRealtime() - start) + " ms [" + threadId + "] " + name);
    }

    public synchronized void finish(String header) {
        VolleyLog.d("%s %s", header, markers);
    }
}
