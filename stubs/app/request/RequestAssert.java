package app.request;

/** Stands in for the check R8 left in Volley's RequestQueue.finish where a finished-request listener was. */
public final class RequestAssert {
    public static void fail(Object listener) {
        throw new IllegalStateException("No finished-request listener is expected: " + listener);
    }
}
