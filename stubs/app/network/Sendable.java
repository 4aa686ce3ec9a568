package app.network;

import com.android.volley.Request;

/** What RequestQueue sends: a request that hands itself on as a real Volley request, and is told when it is finished. */
public interface Sendable {
    Request<?> toRequest(RequestQueue queue);

    void finish(String tag);
}
