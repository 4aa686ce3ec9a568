/*
 * Keeps one lazily created AdManager whose held interstitialAd is used by show. show posts to the
 * main thread, requests a new ad when none is held and consent allows it, and then either runs the
 * caller's SlideshowCallback at once or stores it in afterAd and shows the ad. The other
 * constructors give per-mode objects that keep an activity and an input path. The crop step
 * decodes that path into MyApplication's shared state before opening the editor, and the render
 * callbacks move their results onto the activity's UI thread.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.quatanix.anniversaryvideo.Activity.PhotoEditActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import java.util.ArrayList;
import java.util.List;

import VideoHandle.OnEditorListener;
import app.consent.ConsentComponent;
import app.export.AdRequestBuilder;
import app.slideshow.AdLoadCallback;
import app.slideshow.InterstitialAdCallback;
import app.slideshow.SlideshowCallback;
import app.ui.MergeVideoTask;
import app.ui.ProgressUpdater;
import consent.ConsentCallback;
import consentparams.DebugSettings;
import fullscreen.InterstitialAd;
import interstitial.InterstitialLoader;
import loading.LoadRequest;

/**
 * The app's ad helper. The shared instance holds the interstitial and shows it before a screen
 * moves on; the statics are the ad-unit settings that the config response fills. Built with a mode
 * it is instead: 3 the consent-form load listener, 17 the consent debug-settings builder, 25 the
 * step after a crop, 26 the listener of the single-image render.
 */
public class AdManager implements SlideshowCallback, OnEditorListener {
    /**
     * Ad-unit settings shared by all instances and written from outside this class; show reads
     * only interstitialId.
     */
    public static String adName = "";
    public static String isService = "";
    public static String interstitialId = "";
    public static String bannerId = "";
    public static String rewardedId = "";
    public static String appOpenId = "";
    public static String nativeId = "";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdManager instance;

    /**
     * The interstitial ready to show. When it is null, show both requests a new one and goes
     * straight on to the callback.
     */
    public InterstitialAd interstitialAd;
    /** The step that waits for the shown interstitial to close. */
    public SlideshowCallback afterAd;

    public final Object activity;
    public final Object inputPath;
    /**
     * Mutable and public: the ids added before build are the ones DebugSettings receives.
     */
    public final List<String> testDeviceIds = new ArrayList<>();

    /**
     * Private, so only getInstance uses it; the shared instance has a null activity and a null
     * input path.
     */
    private AdManager() {
        this(null, null, 0, false);
    }

    public AdManager(Context context, int mode) {
        this(context, null, mode, false);
    }

    public AdManager(Activity activity, int mode, ConsentCallback consentCallback) {
        this(activity, consentCallback, mode, false);
    }

    /**
     * Every other constructor delegates here. Only activity and inputPath are kept; each mode's
     * methods later cast them to Activity and Uri.
     */
    public AdManager(Object activity, Object inputPath, int mode, boolean unused) {
        this.activity = activity;
        this.inputPath = inputPath;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static AdManager interstitial() {
        return getInstance();
    }

    /**
     * Always returns true, so callers that check it never skip an ad on its account.
     */
    public static boolean isAdsEnabled() {
        return true;
    }

    /**
     * Shows the interstitial, loading one first when none is held, and goes on with callback once
     * it closes; with no ad to show it goes on at once. Runs on the main thread.
     */
    public void show(Activity activity, SlideshowCallback callback) {
        // The whole body runs in one block posted to the main looper. The load, the null checks
        // and the show therefore happen on the main thread whatever thread calls this, and show
        // returns before any of it runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A load starts only when no ad is held and the consent controller allows requests.
            // AdLoadCallback handles its outcome. The check below reads the field again, so the
            // caller never waits for this load.
            if (interstitialAd == null && ConsentComponent.from(activity).controllerFactory.create().canRequestAds()) {
                InterstitialLoader.load(activity, interstitialId, new LoadRequest(new AdRequestBuilder(14)), new AdLoadCallback(this));
            }
            if (interstitialAd == null) {
                // With no ad, the caller's next step runs at once and afterAd keeps its old value.
                callback.openNextScreen();
                return;
            }
            // Set before the show call, so the waiting step is in place before any content
            // callback can fire.
            afterAd = callback;
            interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this, activity));
            interstitialAd.show(activity);
        });
    }

    public void showAd(Activity activity, SlideshowCallback callback) {
        show(activity, callback);
    }

    /**
     * Only delegates to show, so it also shows the ad and runs callback; there is no path that
     * loads without showing.
     */
    public void load(Activity activity, SlideshowCallback callback) {
        show(activity, callback);
    }

    /** Mode 17: the consent debug settings with the test devices added. */
    public DebugSettings build() {
        return new DebugSettings(testDeviceIds);
    }

    /** Mode 25: opens the crop result in the photo editor. */
    @Override
    public void openNextScreen() {
        // For a mode 25 object, activity must be an Activity and inputPath a Uri, or these casts
        // throw ClassCastException.
        Activity host = (Activity) activity;
        String path = ((Uri) inputPath).getPath();
        // The decoded picture and a one-entry selection list are left in MyApplication's statics.
        // decodeFile returns null when the file cannot be decoded, and that null is stored.
        MyApplication.currentBitmap = BitmapFactory.decodeFile(path);
        MyApplication.selectedImagePaths.clear();
        MyApplication.selectedImagePaths.add(path);
        Intent intent = new Intent(host, PhotoEditActivity.class);
        // The intent carries the file path and a flag marking a single-picture start.
        intent.putExtra("imgpath", path);
        intent.putExtra("isFromSingle", true);
        host.startActivity(intent);
    }

    /**
     * Each render callback is moved onto the activity's UI thread with runOnUiThread. Success uses
     * MergeVideoTask with tag 1, failure uses it with tag 0, and progress uses ProgressUpdater
     * with tag 0 and the fraction.
     */
    @Override
    public void onSuccess() {
        ((Activity) activity).runOnUiThread(new MergeVideoTask(this, 1));
    }

    @Override
    public void onFailure() {
        ((Activity) activity).runOnUiThread(new MergeVideoTask(this, 0));
    }

    @Override
    public void onProgress(float progress) {
        ((Activity) activity).runOnUiThread(new ProgressUpdater(this, progress, 0));
    }
}
