/*
 * Stand-in for the ads SDK's notifier of an empty result list.
 */
package mediation;

import ads.ResultListener;

public class EmptyResultNotifier {
    public ResultListener listener;
}
