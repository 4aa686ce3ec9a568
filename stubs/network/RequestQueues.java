package network;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import app.network.RequestQueue;

/**
 * Stands in for Volley.newRequestQueue under the name the code uses: the same disk cache and
 * HttpURLConnection network, built here because Volley's own factory also links the Apache
 * HttpClient, which the platform no longer has.
 */
public final class RequestQueues {
    public static RequestQueue create(Context context) {
        com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(
                new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return new RequestQueue(queue);
    }
}
