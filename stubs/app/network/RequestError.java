package app.network;

import com.android.volley.VolleyError;

/** Volley's VolleyError under the name the code uses (a bridge). */
public class RequestError extends VolleyError {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
