package app.retry;

import com.android.volley.DefaultRetryPolicy;

/** Stands in for Volley's DefaultRetryPolicy as the code uses it: the current timeout alone. */
public class RetryPolicy {
    public int timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
}
