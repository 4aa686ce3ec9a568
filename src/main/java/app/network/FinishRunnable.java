/*
 * Adds one final marker to the request's event log, using the tag and thread id given at
 * construction. It then closes the log under the request's toString.
 */
package app.network;

import app.ui.NetworkRequest;

/** Stands in for the Runnable in Volley's Request.finish that writes the last marker on the main thread. */
public class FinishRunnable implements Runnable {
    private final NetworkRequest request;
    private final String tag;
    private final long threadId;

    public FinishRunnable(NetworkRequest request, String tag, long threadId, int unused) {
        this.request = request;
        this.tag = tag;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        // The marker is added before finish, so it is part of the closed log.
        request.eventLog.add(tag, threadId);
        request.eventLog.finish(request.toString());
    }
}
