/*
 * Stand-in for the ads SDK's ad request (AdRequest).
 */
package app.ads.request;

public class AdRequest {
    /**
     * The builder is ignored; the SDK's AdRequest copies its settings.
     */
    public AdRequest(AdRequestBuilder builder) {
    }
}
