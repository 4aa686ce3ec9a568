/*
 * Runnable for MultiImageActivity whose action code picks one job. The jobs are: restart image
 * creation, clear Glide's disk cache, start music playback, rerun ImageCreatorService for the
 * selected theme, or load a banner ad. Every job reads and writes the activity and its application
 * directly. Glide requires clearDiskCache off the main thread, while the other jobs touch views.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.Service.ImageCreatorService;

import app.ads.internal.AdManager;
import app.export.AdRequestBuilder;
import app.ui.callbacks.ActivityFinisher;
import app.cache.MultiModeCallback;

public final class MultiImageTask implements Runnable {
    public final int action;
    public final MultiImageActivity activity;

    public MultiImageTask(MultiImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MultiImageActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.restartImageCreation();
                return;
            case 1:
                com.bumptech.glide.Glide.get(activity).clearDiskCache();
                return;
            case 2:
                if (activity.app.musicSelected) {
                    // Playback starts again from the first frame with a freshly set up player.
                    activity.currentFrame = 0;
                    activity.initMediaPlayer();
                    activity.playbackController.play();
                } else {
                    new ActivityFinisher(activity, 3).start();
                }
                Bitmap bitmap = activity.selected_bitmap;
                if (bitmap != null) {
                    // The background is stretched to the exact video size with filtering off, so
                    // the aspect ratio is not kept.
                    activity.mylin_check_img_bg.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyApplication.videoWidth, MyApplication.videoHeight, false));
                    return;
                }
                return;
            case 3:
                // The old result paths are cleared and frameLimit raised to Integer.MAX_VALUE
                // before the service restarts for the theme from getSelectedTheme.
                MyApplication.pendingRebuild = false;
                activity.app.resultPaths.clear();
                activity.app.frameLimit = Integer.MAX_VALUE;
                Intent intent = new Intent(activity.getApplicationContext(), ImageCreatorService.class);
                intent.putExtra("selected_theme", activity.app.getSelectedTheme());
                activity.startService(intent);
                return;
            default:
                // No banner is built unless ads are enabled and consent allows requests; without
                // consent the frost view is hidden.
                if (AdManager.isAdsEnabled()) {
                    if (((consent.AdConsent) MultiModeCallback.getInstance(activity).target).canRequestAds()) {
                        Bitmap bitmap2 = MultiImageActivity.bitmap_story;
                        activity.getClass();
                        activity.adView = new app.banner.AdBannerView(activity);
                        activity.adView.setAdUnitId(AdManager.bannerId);
                        // Earlier views are removed so the container holds only this banner.
                        activity.bannerContainer.removeAllViews();
                        activity.bannerContainer.addView(activity.adView);
                        // Size the banner to the container width, or the screen width before layout.
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float width = (float) activity.bannerContainer.getWidth();
                        if (width == 0.0f) {
                            // Before layout the container width is 0, so the screen width stands
                            // in. The width then goes on in dp: 1080 px at density 2.75 gives 392.
                            width = (float) outMetrics.widthPixels;
                        }
                        activity.adView.setAdSize(O1.e_2.a(activity, (int) (width / density)));
                        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(14);
                        O1.d_2 adRequest = new O1.d_2(adRequestBuilder);
                        activity.adView.loadAd(adRequest);
                        // The listener is attached after loadAd and is built with code 2.
                        activity.adView.setAdListener(new AdVisibilityListener(activity, 2));
                    } else {
                        activity.findViewById(R.id.frost).setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
