/*
 * Stand-in for the ads SDK's native-ad loader builder (AdLoader.Builder).
 */
package adloader;

import android.content.Context;

import O1.a;
import app.ads.NativeAdListener;

public class AdLoaderBuilder {
    private final Context context;
    private final String adUnitId;
    private NativeAdListener nativeAdListener;
    private a adListener;

    /**
     * Accepts a null context, which the SDK's builder rejects.
     */
    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder forNativeAd(NativeAdListener listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder withAdListener(a listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoaderClient build() {
        return new AdLoaderClient(context, adUnitId, nativeAdListener, adListener);
    }
}
