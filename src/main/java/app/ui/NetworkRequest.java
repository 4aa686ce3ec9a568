/*
 * Describes one HTTP request for a Volley-style queue. Constructors fix the URL, parser, finish
 * listener and a 2500 ms retry timeout; the context-taking forms also set a method code that picks
 * both the headers and the POST parameters. toRequest attaches the request to a RequestQueue and
 * takes a sequence number, which compareTo and toString rely on, then wraps it in a VolleyRequest.
 * toCacheResponse turns raw response bytes into a string plus a CacheEntry whose expiry times come
 * from the HTTP caching headers. Results reach callers through the ResponseDelivery set under
 * lock, and finish detaches the request and closes its event log on the main thread.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quatanix.anniversaryvideo.Activity.HomeActivity;
import com.quatanix.anniversaryvideo.Activity.MainActivity;
import com.quatanix.anniversaryvideo.Activity.StickerListActivity;
import com.quatanix.anniversaryvideo.Model.ThumbnailItem;

import app.ads.internal.ResponseDelivery;
import app.base.AppContext;
import app.network.CacheEntry;
import app.network.FinishRunnable;
import app.network.NetworkResponse;
import app.network.RequestError;
import app.network.RequestFinishedListener;
import app.network.RequestLog;
import app.network.RequestQueue;
import app.network.ResponseParser;
import app.network.Sendable;
import app.network.VolleyRequest;
import app.request.RequestAssert;
import app.retry.RetryPolicy;
import app.security.CipherUtil;
import app.util.HttpDateUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class NetworkRequest implements Comparable, Sendable {
    /**
     * Every constructor sets this to 1, so getCacheKey always prefixes the URL with "1-".
     */
    public final int cacheSalt;
    public CacheEntry cacheEntry;
    public boolean canceled;
    public ResponseDelivery delivery;
    /**
     * Hash of the URL's host, or 0 when the URL is empty or has no host; toString prints it in
     * hex.
     */
    public final int hostHash;
    public final RequestLog eventLog;
    public final RetryPolicy retryPolicy;
    /**
     * Null until toRequest runs; compareTo unboxes it and toString prints it, so both expect
     * toRequest to have been called.
     */
    public Integer sequence;
    public final boolean shouldCache;
    public final ResponseParser parser;
    public RequestQueue requestQueue;
    public final RequestFinishedListener responseListener;
    public final String url;
    public final Object finishLock;
    /**
     * Guards canceled and delivery. Each reader copies the value out inside the block and acts on
     * it after releasing the lock, so callbacks never run while it is held.
     */
    public final Object lock;
    /**
     * Picks both headers and params: getHeaders treats 0 and 2 specially, and getParams treats 0
     * and 1 specially. The three-argument constructor leaves it at its default of 0.
     */
    public int method;
    public AppContext context;

    /**
     * Method 1 makes getParams cast the context to MainActivity, so the two must match.
     */
    public NetworkRequest(MainActivity context, AdConfigLoader parser, AdConfigLoader listener) {
        // The base address comes from the app.backend system property, falling back to a built-in
        // default, and the endpoint path is appended to it. method and context are set after the
        // delegating call returns.
        this(System.getProperty("app.backend", "https://backend.example/") + "api/request.php", parser, listener);
        this.method = 1;
        this.context = context;
    }
    public NetworkRequest(AppContext context, String url, ResponseParser listener, RequestFinishedListener listener2, int method) {
        // Delegates the shared setup, then records the method code and context that getHeaders and
        // getParams switch on.
        this(url,listener,listener2);
        this.method = method;
        this.context = context;
    }


    public NetworkRequest(String url, ResponseParser listener, RequestFinishedListener listener2) {
        this.shouldCache = true;
        this.lock = new Object();
        this.canceled = false;
        this.cacheEntry = null;
        // The log exists only if RequestLog.enabled was set when the request was built; addMarker
        // and finish check the flag again before touching it.
        this.eventLog = (RequestLog.enabled) ? new RequestLog() : null;
        this.cacheSalt = 1;
        this.url = url;
        this.responseListener = listener2;
        // Only the timeout is set here; the policy's other settings keep RetryPolicy's defaults.
        RetryPolicy policy = new RetryPolicy();
        policy.timeoutMs = 2500;
        this.retryPolicy = policy;
        // Hashes just the host part, so two URLs on the same host get the same value. An empty
        // URL, or one with no parsable host, leaves the hash at 0.
        int hash = 0;
        if (!TextUtils.isEmpty(this.url)) {
            Uri uri = Uri.parse(this.url);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null)
                    hash = host.hashCode();
            }
        }
        this.hostHash = hash;
        this.finishLock = new Object();
        this.parser = listener;
    }

    /**
     * Builds a form-encoded body by URL-encoding each key and value as UTF-8 and writing
     * key=value&. A trailing '&' always remains, and the order follows the map's iteration order:
     * for example {a: "x y"} becomes "a=x+y&". A null key or value throws
     * IllegalArgumentException, and a non-String entry fails the cast.
     */
    public static byte[] encodeParams(Map map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException(String.format("Request#getParams() or Request#getPostParams() returned a map containing a null key or value: (%s, %s). All keys and values must be non-null.", entry.getKey(), entry.getValue()));
                }
                sb.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                sb.append('=');
                sb.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                sb.append('&');
            }
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch is not expected; it is rethrown
            // unchecked so callers need not declare the exception.
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }

    /**
     * Decodes the body with the charset the headers name, falling back to the platform default,
     * and derives a CacheEntry from the caching headers. If there are no headers at all, the entry
     * is null. The entry keeps the raw bytes, not the decoded string.
     */
    public static NetworkResponse toCacheResponse(NetworkResponse response) {
        Map headers = response.headers;
        byte[] data = response.data;
        String str;
        try {
            str = new String(data, HttpDateUtils.parseCharset(headers));
        } catch (UnsupportedEncodingException ignored) {
            str = new String(data);
        }
        long currentTimeMillis = System.currentTimeMillis();
        CacheEntry entry = null;
        if (headers != null) {
            // A missing Date header leaves serverDate at 0, which later rules out the
            // Expires-based expiry.
            long serverDate = headers.get("Date") != null ? HttpDateUtils.parseDate((String) headers.get("Date")) : 0;
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            if (headers.get("Cache-Control") != null) {
                // Directives are comma-separated and trimmed before matching. A no-cache or
                // no-store token returns at once with no entry, even when earlier tokens were
                // already parsed.
                String[] split = ((String) headers.get("Cache-Control")).split(",", 0);
                for (int i = 0; i < split.length; i++) {
                    String token = split[i].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // Responses that must not be stored get no cache entry
                        return new NetworkResponse(str, null);
                    } else if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age="; an unparsable number is ignored and
                            // maxAge keeps its previous value.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=". A bad number is
                            // ignored in the same way.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
                // Set whenever the header is present, so a Cache-Control without max-age still
                // takes priority over Expires and gives softTtl equal to the current time.
                hasCacheControl = true;
            }
            long serverExpires = headers.get("Expires") != null ? HttpDateUtils.parseDate((String) headers.get("Expires")) : 0;
            long lastModified = headers.get("Last-Modified") != null ? HttpDateUtils.parseDate((String) headers.get("Last-Modified")) : 0;
            String etag = (String) headers.get("ETag");
            long softExpire;
            long finalExpire;
            // Example at time T with max-age=60 and stale-while-revalidate=30: softTtl is T+60000
            // and ttl is T+90000. With must-revalidate, both are T+60000.
            if (hasCacheControl) {
                softExpire = currentTimeMillis + (maxAge * 1000);
                finalExpire = mustRevalidate ? softExpire : softExpire + (staleWhileRevalidate * 1000);
            } else if (serverDate > 0 && serverExpires >= serverDate) {
                softExpire = currentTimeMillis + (serverExpires - serverDate);
                finalExpire = softExpire;
            } else {
                softExpire = 0;
                finalExpire = 0;
            }
            entry = new CacheEntry(0);
            entry.data = data;
            entry.etag = etag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders;
        }
        return new NetworkResponse(str, entry);
    }

    /**
     * Tags the marker with the calling thread's id. It checks the flag because eventLog is null
     * when logging was off at construction.
     */
    public final void addMarker(String str) {
        if (RequestLog.enabled) {
            long id = Thread.currentThread().getId();
            this.eventLog.add(str, id);
        }
    }

    public final void notifyResponseListener(RequestError error) {
        RequestFinishedListener listener;
        // The listener is copied under the lock and then called outside it.
        synchronized (this.lock) {
            listener = this.responseListener;
        }
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public final int compareTo(Object obj) {
        NetworkRequest other = (NetworkRequest) obj;
        return (this.sequence.intValue() - other.sequence.intValue());
    }

    public final void finish(String str) {
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // Each queue collection is locked on its own while it is changed, and
            // onRequestFinished is called only after both locks are released.
            synchronized (queue.activeRequests) {
                queue.activeRequests.remove(this);
            }
            synchronized (queue.waitingRequests) {
                Iterator iterator = queue.waitingRequests.iterator();
                if (iterator.hasNext()) {
                    RequestAssert.fail(iterator.next());
                    throw null;
                }
            }
            queue.onRequestFinished();
        }
        // Log entries are written on the main thread. From any other thread, the same work is
        // posted there with the caller's thread id, and this call returns early.
        if (RequestLog.enabled) {
            long id = Thread.currentThread().getId();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new FinishRunnable(this, str, id, 0));
                return;
            }
            this.eventLog.add(str, id);
            // The log is closed with this request's toString as its label.
            this.eventLog.finish(toString());
        }
    }

    /**
     * Returns null when getParams yields nothing, which happens only when decryption fails.
     */
    public final byte[] getBody() {
        HashMap<String, String> postParams = getParams();
        // An empty parameter map gives no body at all rather than an empty byte array.
        if (postParams.size() <= 0)
            return null;
        return encodeParams(postParams);
    }

    /**
     * Example: salt 1 and URL u give "1-u". A salt of 0 or -1 would return the URL unchanged.
     */
    public final String getCacheKey() {
        String str = this.url;
        int i = this.cacheSalt;
        return (i == 0 || i == -1) ? str : Integer.toString(i) + "-" + str;
    }

    /**
     * Methods 0 and 2 send an Authorization header made of a decrypted prefix plus
     * ThumbnailItem.getSHA1() or getSHA2() respectively. If decryption throws, the header is left
     * out and an empty mutable map is returned. Any other method gets the immutable empty map.
     */
    public Map getHeaders() {
        switch (this.method) {
            case 0:
                HashMap<String, String> headers = new HashMap<String, String>();
                try {
                    headers.put("Authorization", CipherUtil.decrypt("Android", "FnFqJtU+vO+vLIpqbtr1sw==") + ThumbnailItem.getSHA1());
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                return headers;
            case 2:
                HashMap<String, String> headers2 = new HashMap<String, String>();
                try {
                    headers2.put("Authorization", CipherUtil.decrypt("Android", "FnFqJtU+vO+vLIpqbtr1sw==") + ThumbnailItem.getSHA2());
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                return headers2;
            default:
                return emptyHeaders();
        }
    }

    public final Map emptyHeaders() {
        // Collections.emptyMap is immutable, so callers must not add to what this returns.
        return Collections.emptyMap();
    }

    /**
     * Each branch casts context to a different activity: 0 to HomeActivity, 1 to MainActivity, and
     * any other to StickerListActivity. The method code and context type must agree, or a
     * ClassCastException is thrown. Methods other than 1 append a decrypted suffix to the package
     * name, and if decryption throws, the map stays empty.
     */
    public final HashMap getParams() {
        switch (this.method) {
            case 0:
                HashMap<String, String> params = new HashMap<String, String>();
                try {
                    params.put("package", ((HomeActivity) context).getPackageName() + "." + CipherUtil.decrypt("AnniversaryPhotoEffect", "g21NiZz5dEHIgX6USn9elCPPzU3pM80ye2O8OPjzF94="));
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                return params;
            case 1:
                HashMap<String,String> params2 = new HashMap<String, String>();
                params2.put("package", ((MainActivity)context).getPackageName());
                return params2;
            default:
                HashMap<String,String> params3 = new HashMap<String, String>();
                try {
                    params3.put("package", ((StickerListActivity)context).getPackageName() + "." + CipherUtil.decrypt("AnniversaryPhotoEffect", "g21NiZz5dEHIgX6USn9elCPPzU3pM80ye2O8OPjzF94="));
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                return params3;
        }

    }

    public final byte[] getPostBody() {
        // Gives the same result as getBody. Both rebuild the parameters, and redo the decryption,
        // on every call.
        HashMap<String, String> postParams = getParams();
        if (postParams.size() <= 0) {
            return null;
        }
        return encodeParams(postParams);
    }

    public final boolean isCanceled() {
        boolean result;
        // Reading under the lock makes a write done under the same lock on another thread visible
        // here.
        synchronized (this.lock) {
            result = this.canceled;
        }
        return result;
    }

    /**
     * The empty block just waits for any current holder of the lock to release it; toString calls
     * this first.
     */
    public final void touchLock() {
        synchronized (this.lock) {
        }
    }

    public final void deliverFinished() {
        ResponseDelivery currentDelivery;
        synchronized (this.lock) {
            // If no delivery has been set, nothing is posted.
            currentDelivery = this.delivery;
        }
        if (currentDelivery != null) {
            currentDelivery.postFinished(this);
        }
    }

    public final void deliverResponse(NetworkResponse parsedResponse) {
        ResponseDelivery currentDelivery;
        synchronized (this.lock) {
            currentDelivery = this.delivery;
        }
        if (currentDelivery != null) {
            currentDelivery.postResponse(this, parsedResponse);
        }
    }

    /**
     * Unlike finish, this neither removes the request from activeRequests nor closes the event
     * log; it only tells the queue that a request finished.
     */
    public final void finishInQueue(int i) {
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            queue.onRequestFinished();
        }
    }

    /** Joins the queue and hands this request on to Volley. */
    @Override
    public final VolleyRequest toRequest(RequestQueue queue) {
        this.requestQueue = queue;
        // The sequence must be assigned here, before any compareTo or toString call, since both
        // read it.
        this.sequence = queue.queue.getSequenceNumber();
        return new VolleyRequest(this);
    }

    public final void setDelivery(ResponseDelivery delivery) {
        synchronized (this.lock) {
            this.delivery = delivery;
        }
    }

    @Override
    public final String toString() {
        // Produces "[ ] url 0xhash NORMAL seq". For example, host hash 255 and sequence 4 give "[
        // ] u 0xff NORMAL 4".
        String str = "0x" + Integer.toHexString(this.hostHash);
        touchLock();
        String prefix = "[ ]";
        String url = this.url;
        String valueOf = String.valueOf(str);
        String priority = "NORMAL";
        // The capacity is only a size hint; the sequence's digits are not counted, and the builder
        // grows as needed.
        StringBuilder sb = new StringBuilder(valueOf.length() + prefix.length() + url.length() + priority.length() + 2);
        sb.append(prefix);
        sb.append(" ");
        sb.append(url);
        sb.append(" ");
        sb.append(valueOf);
        sb.append(" ");
        sb.append(priority);
        sb.append(" ");
        sb.append(this.sequence);
        return sb.toString();
    }

}
