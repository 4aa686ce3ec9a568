/*
 * Adapts a NetworkRequest to Volley. The constructor copies its method value, URL, timeout and
 * cache flag. The overrides read headers, body, cache key and cancellation from it on each call.
 * Responses go back through its parser, and errors go to its response listener wrapped in
 * RequestError.
 */
package app.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import app.ui.NetworkRequest;

/** The real Volley request that carries one NetworkRequest: its method, URL, headers, body and listeners. */
public final class VolleyRequest extends Request<String> {
    public final NetworkRequest request;

    public VolleyRequest(NetworkRequest request) {
        // cacheSalt is passed as the Volley method value. The error lambda forwards Volley errors
        // to the wrapped request.
        super(request.cacheSalt, request.url, error -> request.notifyResponseListener(new RequestError(error)));
        this.request = request;
        // Only the timeout comes from the request; the retry count and backoff are Volley's
        // defaults.
        setRetryPolicy(new DefaultRetryPolicy(request.retryPolicy.timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        setShouldCache(request.shouldCache);
    }

    @Override
    public String getCacheKey() {
        return request.getCacheKey();
    }

    @Override
    public Map<String, String> getHeaders() {
        return request.getHeaders();
    }

    @Override
    public byte[] getBody() {
        return request.getBody();
    }

    @Override
    public boolean isCanceled() {
        // Counts as cancelled when either the Volley request or the wrapped request is cancelled.
        return super.isCanceled() || request.isCanceled();
    }

    @Override
    protected Response<String> parseNetworkResponse(com.android.volley.NetworkResponse raw) {
        // The raw response is wrapped and converted by NetworkRequest.toCacheResponse. Its result
        // and cache entry then become Volley's success response.
        NetworkResponse parsed = NetworkRequest.toCacheResponse(new NetworkResponse(raw));
        return Response.success(parsed.result, parsed.cacheEntry);
    }

    @Override
    protected void deliverResponse(String response) {
        request.parser.onJsonLoaded(response);
    }
}
