/*
 * Stand-in for the ads SDK's ad request (AdRequest), built from its builder.
 */
package app.banner;

import app.export.Builder;

public class BannerRequest {
    public BannerRequest(Builder builder) {
    }
}
