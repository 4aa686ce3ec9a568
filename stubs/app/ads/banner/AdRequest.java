/*
 * Stand-in for the ads SDK's ad request (AdRequest).
 */
package app.ads.banner;

import app.export.AdRequestBuilder;

public class AdRequest {
    /**
     * The builder is ignored; the SDK's request copies its settings.
     */
    public AdRequest(AdRequestBuilder builder) {
    }
}
