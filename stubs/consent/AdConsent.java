/*
 * Stand-in for the consent SDK's consent information (ConsentInformation): no network; the
 * information update succeeds and ads may be requested.
 */
package consent;

public class AdConsent {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentRequester requester = new ConsentRequester();

    /**
     * Always true here; the SDK answers from consent status.
     */
    public boolean canRequestAds() {
        return true;
    }
}
