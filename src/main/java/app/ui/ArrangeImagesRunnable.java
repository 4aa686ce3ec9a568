/*
 * Does deferred work for ArrangeImagesActivity: index 0 clears Glide's disk cache, and any other
 * index places a banner AdBannerView in the activity's preview container. The banner is built only
 * when AdManager reports ads enabled and the consent object held by MultiModeCallback allows
 * requests. With ads enabled but no consent the preview frame is hidden, and with ads disabled
 * nothing changes. The new view is kept in activity.adView, sized from the container width in dp,
 * loaded, and given an AdVisibilityListener of type 0.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import app.ads.internal.AdManager;
import app.cache.MultiModeCallback;
import app.export.AdRequestBuilder;

import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;
import com.quatanix.anniversaryvideo.R;

public final class ArrangeImagesRunnable implements Runnable {
    public final ArrangeImagesActivity activity;
    public final int index;

    public ArrangeImagesRunnable(ArrangeImagesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArrangeImagesActivity activity = this.activity;
        switch (this.index) {
            case 0:
                // Glide requires clearDiskCache to run off the main thread, so index 0 must be run
                // on a background thread.
                com.bumptech.glide.Glide.get(activity).clearDiskCache();
                return;
            default:
                if (AdManager.isAdsEnabled()) {
                    if (((consent.AdConsent) MultiModeCallback.getInstance(activity).target).canRequestAds()) {
                        int defaultIndex = ArrangeImagesActivity.DEFAULT_INDEX;
                        activity.getClass();
                        app.banner.AdBannerView bannerView = new app.banner.AdBannerView(activity);
                        activity.adView = bannerView;
                        bannerView.setAdUnitId(AdManager.bannerId);
                        // Clearing the container first keeps a single banner in it if this runs
                        // again.
                        activity.previewContainer.removeAllViews();
                        activity.previewContainer.addView(activity.adView);
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(metrics);
                        float density = metrics.density;
                        float width = (float) activity.previewContainer.getWidth();
                        // The width is 0 before the container is laid out, so the screen width is
                        // used instead. Example: 1080 px at density 2.75 gives (int) 392.7 = 392
                        // dp.
                        if (width == 0.0f) {
                            width = (float) metrics.widthPixels;
                        }
                        O1.e_2 adSize = O1.e_2.a(activity, (int) (width / density));
                        activity.adView.setAdSize(adSize);
                        AdRequestBuilder builder = new AdRequestBuilder(14);
                        O1.d_2 adRequest = new O1.d_2(builder);
                        activity.adView.loadAd(adRequest);
                        activity.adView.setAdListener(new AdVisibilityListener(activity, 0));
                    } else {
                        activity.findViewById(R.id.ad_preView_frameLayout).setVisibility(View.GONE);
                    }
                    return;
                }
                return;
        }
    }
}
