/*
 * Stand-in for the ads SDK's native-ad loader (AdLoader): no network; a load delivers, on the main
 * thread, a native ad with plain texts.
 */
package adloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import O1.a;
import app.ads.NativeAdListener;
import app.ads.internal.NativeAd;

public class AdLoaderClient {
    public final Context context;
    public final Service service = new Service();
    private final NativeAdListener nativeAdListener;
    private final a adListener;

    public AdLoaderClient(Context context, String adUnitId, NativeAdListener nativeAdListener, a adListener) {
        this.context = context;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public class Service {
        /**
         * The request is ignored and every load gives this same ad, never a failure.
         */
        public void loadAd(Object request) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                nativeAdListener.onNativeAdLoaded(new NativeAd("Ad", "A sponsored message", "Open"));
                if (adListener != null) {
                    adListener.h();
                }
            });
        }
    }
}
