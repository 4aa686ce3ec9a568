/*
 * Stand-in for the ads SDK's ad request (AdRequest).
 */
package app.ads.banner;

import app.export.AdRequestBuilder;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
