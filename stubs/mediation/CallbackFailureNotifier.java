/*
 * Stand-in for the ads SDK's notifier of a failed mediation callback.
 */
package mediation;

public class CallbackFailureNotifier {
    public RemoteCallback callback;
}
