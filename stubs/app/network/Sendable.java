package app.network;

import com.android.volley.Request;

/** Stands in for Volley's Request as its queue sees it: handed on as a real Volley request, told when finished. */
public interface Sendable {
    Request<?> toRequest(RequestQueue queue);

    void finish(String tag);
}
