/*
 * Progress screen for video creation. onCreate publishes itself and its percentage TextView
 * through static fields. It writes MultiImageActivity.bitmap_story, when set, to bitmap_temp.png
 * in the app directory and starts CreateVideoService. When ads are disabled it shows lay_content
 * and stops. When consent allows ad requests, it builds a native ad loader and loads either on a
 * background executor or directly. Back presses do nothing, and onDestroy releases nativeAd when
 * set.
 */
package com.quatanix.anniversaryvideo.Activity;

import consent.AdConsent;

import app.slideshow.StorageDirs;

import adloader.AdLoaderBuilder;
import adloader.AdLoaderClient;

import adrequest.RequestConverter;
import adrequest.FlagRegistry;
import adrequest.RequestBuilder;
import adrequest.AdRequestData;

import adutil.AdExecutors;
import adutil.Log;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.quatanix.anniversaryvideo.R;
import com.quatanix.anniversaryvideo.Service.CreateVideoService;

import nativead.TaskHandle;

import app.base.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.cache.MultiModeCallback;

import app.ui.AdVisibilityListener;

import app.ads.internal.AdFlags;
import app.ads.internal.AdManager;
import app.ads.internal.AdToggles;
import app.ads.internal.MultiTask;

public class ProgressActivity extends AppContext {
    /**
     * These statics let other code reach the live screen and its percentage label. They are set in
     * onCreate and not cleared in this class.
     */
    public static ProgressActivity instance;
    public static TextView statusText;
    public TaskHandle nativeAd;
    public Bitmap inputBitmap;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.progress_vdo);
        instance = this;
        Bitmap bitmap = MultiImageActivity.bitmap_story;
        // If the shared bitmap is null (e.g. after the process was recreated), inputBitmap stays
        // null and no image is written below.
        if (bitmap != null) {
            this.inputBitmap = bitmap;
        }
        statusText = (TextView) findViewById(R.id.tvPercentage);
        Bitmap bitmap2 = this.inputBitmap;
        // Any earlier bitmap_temp.png is deleted first, so when inputBitmap is null no older image
        // is left at this path.
        File file = new File(StorageDirs.appDir, "bitmap_temp.png");
        try {
            if (file.exists()) {
                file.delete();
            }
            if (bitmap2 != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The service is started only after the PNG write has been attempted.
        startService(new Intent(this, CreateVideoService.class));
        // With ads disabled, the content layout is shown and onCreate returns before any ad loader
        // is built.
        if (!AdManager.isAdsEnabled()) {
            findViewById(R.id.lay_content).setVisibility(View.VISIBLE);
            return;
        }
        // When consent does not allow ad requests, nothing below runs and lay_content keeps its
        // visibility from the layout.
        if (((AdConsent) MultiModeCallback.getInstance(this).target).canRequestAds()) {
            AdLoaderBuilder builder = new AdLoaderBuilder(this, AdManager.nativeId);
            builder.forNativeAd(new MultiModeCallback(this, 16));
            builder.withAdListener(new AdVisibilityListener(this, 3));
            AdLoaderClient loaderClient = builder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.testDevices.add("TEST-DEVICE-HASHED-ID");
            AdRequestData adRequest = new AdRequestData(requestBuilder);
            Context context = loaderClient.context;
            // The flags are initialised with the loader's context before either toggle is read.
            AdFlags.initialize(context);
            // When both toggles are true, the load is handed to the background executor and
            // onCreate returns. Otherwise the ad is requested directly on this thread.
            if (((Boolean) AdToggles.backgroundLoading.get()).booleanValue()) {
                if (((Boolean) FlagRegistry.instance.flags.get(AdFlags.nativePreloadFlag)).booleanValue()) {
                    AdExecutors.background.execute(new MultiTask(loaderClient, 24, adRequest));
                    return;
                }
            }
            try {
                loaderClient.service.loadAd(RequestConverter.convert(context, adRequest));
            } catch (RemoteException e) {
                Log.d();
            }
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Released only if an ad was loaded.
        if (this.nativeAd != null) {
            this.nativeAd.release();
        }
    }
}
