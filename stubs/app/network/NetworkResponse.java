package app.network;

import com.android.volley.Header;

import java.util.List;
import java.util.Map;

/**
 * Stands in for Volley's NetworkResponse (the raw body and headers) and Response&lt;String&gt; (the
 * decoded body and its cache entry), which the code merges into one type.
 */
public class NetworkResponse {
    public Map<String, String> headers;
    public byte[] data;
    public List<Header> allHeaders;
    public final String result;
    public final CacheEntry cacheEntry;

    public NetworkResponse(com.android.volley.NetworkResponse raw) {
        this(null, null);
        this.headers = raw.headers;
        this.data = raw.data;
        this.allHeaders = raw.allHeaders;
    }

    public NetworkResponse(String result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
