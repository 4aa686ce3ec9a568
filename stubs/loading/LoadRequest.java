/*
 * Stand-in for the ads SDK's ad request (AdRequest) for full-screen ads.
 */
package loading;

import app.export.AdRequestBuilder;

public class LoadRequest {
    public LoadRequest(AdRequestBuilder builder) {
    }
}
