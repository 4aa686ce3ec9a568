/*
 * Stand-in for the ads SDK's notifier of a failed mediation request.
 */
package mediation;

public class RequestFailureNotifier {
    public Request request;

    public static class Request {
        public RemoteCallback callback;
    }
}
