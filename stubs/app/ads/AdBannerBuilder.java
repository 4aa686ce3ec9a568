/*
 * Stand-in for the ads SDK's native-ad loader builder (AdLoader.Builder) as the single-image
 * screen calls it.
 */
package app.ads;

import android.content.Context;

import O1.a;

public class AdBannerBuilder {
    private final Context context;
    private final String adUnitId;
    private NativeAdListener nativeAdListener;
    private a adListener;

    /**
     * Accepts a null context, which the SDK's builder rejects.
     */
    public AdBannerBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdBannerBuilder setNativeAdListener(NativeAdListener listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdBannerBuilder setAdListener(a listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(context, adUnitId, nativeAdListener, adListener);
    }
}
