package app.network;

/** Stands in for Volley's Response.ErrorListener: told on the main thread that a request failed. */
public interface RequestFinishedListener {
    void onFinished();
}
