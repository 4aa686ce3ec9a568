/*
 * Stand-in for the ads SDK's ad request (AdRequest) for rewarded ads.
 */
package app.ads;

import app.export.AdRequestBuilder;

public class AdRequestWrapper {
    /**
     * The builder is ignored; the SDK's request copies its settings.
     */
    public AdRequestWrapper(AdRequestBuilder builder) {
    }
}
