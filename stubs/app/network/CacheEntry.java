package app.network;

import com.android.volley.Cache;

/** Volley's Cache.Entry under the name the code uses (a bridge): the fields are Volley's own. */
public class CacheEntry extends Cache.Entry {
    public CacheEntry(int unused) {
    }
}
