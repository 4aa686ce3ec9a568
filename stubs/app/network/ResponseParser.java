package app.network;

/** Stands in for Volley's Response.Listener&lt;String&gt;: gets a request's body on the main thread. */
public interface ResponseParser {
    void onJsonLoaded(String response);
}
