/*
 * Plays the file named by the "filepath" extra in a VideoView with a MediaController, and builds a
 * share chooser for the same file through the app's FileProvider. onCreate must store filePath
 * before the share button can work, because shareIntent reads only that field. A native ad is
 * requested only when ads are enabled and consent allows requests; otherwise the ad frame is
 * hidden.
 */
package com.quatanix.anniversaryvideo.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import adloader.AdLoaderBuilder;
import adloader.AdLoaderClient;
import adrequest.AdRequestData;
import adrequest.RequestBuilder;
import adrequest.RequestConverter;
import adutil.Log;
import app.ads.internal.AdManager;
import app.ads.internal.NativeAd;
import app.base.AppContext;
import app.cache.MultiModeCallback;
import app.ui.AdVisibilityListener;
import app.ui.callbacks.ClickActionListener;
import consent.AdConsent;

import com.quatanix.anniversaryvideo.R;

import java.io.File;

/**
 * Plays a finished video and shares it. Home goes back to MainActivity after an export, or just
 * closes when the video was opened from the saved list.
 */
public class ShareVideoActivity extends AppContext {
    public NativeAd nativeAd;
    /**
     * Read from the "backpressed" extra, and false when that extra is absent.
     */
    public boolean openedFromBack;
    /**
     * Used for both playback and the content URI built in shareIntent.
     */
    public String filePath;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_video);
        filePath = getIntent().getStringExtra("filepath");
        openedFromBack = getIntent().getBooleanExtra("backpressed", false);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(filePath);
        videoView.start();
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.home_button).setOnClickListener(new ClickActionListener(this, 10));
        findViewById(R.id.share_button).setOnClickListener(v -> startActivity(shareIntent()));
        // Both checks must pass before any ad request is made; the consent object is reached
        // through MultiModeCallback's shared instance, cast to AdConsent.
        if (AdManager.isAdsEnabled() && ((AdConsent) MultiModeCallback.getInstance(this).target).canRequestAds()) {
            AdLoaderBuilder builder = new AdLoaderBuilder(this, AdManager.nativeId);
            builder.forNativeAd(new MultiModeCallback(this, 20));
            builder.withAdListener(new AdVisibilityListener(this, 6));
            AdLoaderClient loaderClient = builder.build();
            try {
                // A RemoteException is only logged, and the ad frame then stays visible with no ad
                // in it.
                loaderClient.service.loadAd(RequestConverter.convert(loaderClient.context, new AdRequestData(new RequestBuilder())));
            } catch (RemoteException e) {
                Log.d();
            }
        } else {
            findViewById(R.id.ad_frame).setVisibility(View.GONE);
        }
    }

    /** A chooser for sending the video to another app. */
    public Intent shareIntent() {
        // The authority is the package name plus ".provider", so it must match the app's declared
        // FileProvider; getUriForFile throws IllegalArgumentException if the file is not under a
        // path that provider exposes.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("video/mp4");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without needing storage permission of its
        // own.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(send, "Share Video");
    }
}
