/*
 * Stand-in for the ads SDK's native-ad loader (AdLoader) as the single-image screen names it.
 */
package app.ads;

import android.content.Context;

import O1.a;
import adloader.AdLoaderClient;

public class AdLoader extends AdLoaderClient {
    public AdLoader(Context context, String adUnitId, NativeAdListener nativeAdListener, a adListener) {
        super(context, adUnitId, nativeAdListener, adListener);
    }
}
