/*
 * A Runnable that runs one of three jobs against a SingleImageVideoActivity, chosen by the mode
 * given at construction. Mode 0 clears Glide's disk cache. Mode 1 starts music when one was
 * selected, or else starts an ActivityFinisher, and then shows the preview and frame bitmaps
 * stretched to screen size. Any other mode builds an adaptive banner, loads it, and attaches it to
 * the activity's banner container. All state it reads and writes lives on the activity; the task
 * holds only the reference and the mode.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Display;

import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.banner.AdBannerView;
import app.ads.banner.AdRequest;
import app.ads.banner.AdSize;
import consent.AdConsent;
import app.ads.internal.AdManager;
import app.cache.MultiModeCallback;
import app.export.AdRequestBuilder;
import app.ui.callbacks.ActivityFinisher;

public final class ActivityUpdateTask implements Runnable {

    public final int mode;
    public final SingleImageVideoActivity activity;

    public ActivityUpdateTask(SingleImageVideoActivity singleImageVideoActivity, int i) {
        this.mode = i;
        this.activity = singleImageVideoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SingleImageVideoActivity singleImageVideoActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Glide's clearDiskCache throws when called on the main thread, so a mode-0 task
                // has to run on a worker thread, while mode 1 and the default mode touch views and
                // must run on the UI thread.
                com.bumptech.glide.Glide.get(singleImageVideoActivity).clearDiskCache();
                return;
            case 1:
                if (singleImageVideoActivity.app.musicSelected) {
                    singleImageVideoActivity.playbackController.startPlayback();
                } else {
                    new ActivityFinisher(singleImageVideoActivity, 4).start();
                }
                Bitmap bitmap = singleImageVideoActivity.previewBit;
                if (bitmap != null) {
                    // createScaledBitmap stretches to the exact screen size without keeping aspect
                    // ratio, and filter=false uses nearest-neighbour sampling; for example, a
                    // 1000x500 preview on a 1080x1920 screen becomes 1080x1920.
                    singleImageVideoActivity.resultView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyApplication.screenWidth, MyApplication.screenHeight, false));
                }
                Bitmap bitmap2 = singleImageVideoActivity.selectedImageBitmaps;
                if (bitmap2 != null) {
                    // The early return only ends the case; both paths leave run() the same way.
                    singleImageVideoActivity.frameOverlay.setImageBitmap(Bitmap.createScaledBitmap(bitmap2, MyApplication.screenWidth, MyApplication.screenHeight, false));
                    return;
                }
                return;
            default:
                if (AdManager.isAdsEnabled()) {
                    // Ads must be enabled globally and consent must allow requests; if consent
                    // refuses, the container is hidden below, and if ads are disabled the
                    // container is left as laid out.
                    if (((AdConsent) MultiModeCallback.getInstance(singleImageVideoActivity).target).canRequestAds()) {
                        int i = SingleImageVideoActivity.DEFAULT_VALUE;
                        singleImageVideoActivity.getClass();
                        AdBannerView adBannerView = new AdBannerView(singleImageVideoActivity);
                        singleImageVideoActivity.adLifecycle = adBannerView;
                        adBannerView.setAdUnitId(AdManager.bannerId);
                        // Clearing the container first means running this mode again replaces the
                        // banner instead of stacking a second one.
                        singleImageVideoActivity.l_adBanner.removeAllViews();
                        singleImageVideoActivity.l_adBanner.addView(singleImageVideoActivity.adLifecycle);
                        Display defaultDisplay = singleImageVideoActivity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        float f = displayMetrics.density;
                        float width = singleImageVideoActivity.l_adBanner.getWidth();
                        // An unmeasured container reports width 0, so the display width is used
                        // instead; for example, widthPixels 1080 at density 2.75 gives 392.7,
                        // truncated to a 392 dp adaptive size.
                        if (width == 0.0f) {
                            width = displayMetrics.widthPixels;
                        }
                        AdSize adSizeForWidth = AdSize.forWidth(singleImageVideoActivity, (int) (width / f));
                        singleImageVideoActivity.adLifecycle.setAdSize(adSizeForWidth);
                        singleImageVideoActivity.adLifecycle.loadAd(new AdRequest(new AdRequestBuilder(14)));
                        singleImageVideoActivity.adLifecycle.setAdListener(new AdVisibilityListener(singleImageVideoActivity, 7));
                        return;
                    }
                    // 8 is View.GONE, so the banner area takes no space when ads may not be
                    // requested.
                    singleImageVideoActivity.findViewById(R.id.ad_banner_layout).setVisibility(8);
                    return;
                }
                return;
        }
    }
}
