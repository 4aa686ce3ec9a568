package network;

import android.content.Context;

import app.network.RequestQueue;

/** Stand-in bridge: Volley.newRequestQueue under a second name, the same as RequestQueues.create. */
public final class RequestQueueFactory {
    public static RequestQueue newRequestQueue(Context context) {
        return RequestQueues.create(context);
    }
}
