/*
 * Stand-in for the ads SDK's native ad (NativeAd): no network; it carries plain texts.
 */
package app.ads.internal;

import nativead.TaskHandle;

public class NativeAd implements TaskHandle {
    public final String headline;
    public final String body;
    public final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override
    public void release() {
    }
}
