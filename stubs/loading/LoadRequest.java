/*
 * Stand-in for the ads SDK's ad request (AdRequest) for full-screen ads.
 */
package loading;

import app.export.AdRequestBuilder;

public class LoadRequest {
    public final AdRequestBuilder builder;

    public LoadRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
