package app.network;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for Volley's RequestQueue under the name the code uses: it keeps the requests in flight
 * and sends each one as a real request through the Volley queue it wraps.
 */
public class RequestQueue {
    public final Set<Object> activeRequests = new HashSet<>();
    /** Volley's finished-request listeners; none are registered. */
    public final List<Object> waitingRequests = new ArrayList<>();
    public final com.android.volley.RequestQueue queue;

    public RequestQueue(com.android.volley.RequestQueue queue) {
        this.queue = queue;
        queue.addRequestFinishedListener(request -> ((Sendable) request.getTag()).finish("done"));
    }

    public Sendable add(Sendable request) {
        synchronized (activeRequests) {
            activeRequests.add(request);
        }
        queue.add(request.toRequest(this).setTag(request));
        return request;
    }

    /** Volley's request-event hook; nothing listens for the events. */
    public void onRequestFinished() {
    }
}
